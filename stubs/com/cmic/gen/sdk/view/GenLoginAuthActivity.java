// Stand-in for the carrier one-tap sign-in SDK (not served).
package com.cmic.gen.sdk.view;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.cmic.gen.sdk.auth.GenAuthnHelper;

import org.json.JSONObject;

/**
 * The carrier sign-in page: the app's own content (its theme's content view), the terms box and
 * the login button. A login tapped with the box unticked asks the app's login listener (or tells
 * its box listener); with the box ticked, or once the app agrees, the carrier answers the token.
 */
public class GenLoginAuthActivity extends Activity {
    private static GenLoginAuthActivity shown;
    private CheckBox terms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shown = this;
        GenAuthThemeConfig config = GenAuthnHelper.getInstance(this).getAuthThemeConfig();
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        if (config != null && config.contentView != null) {
            if (config.contentView.getParent() instanceof ViewGroup) {
                ((ViewGroup) config.contentView.getParent()).removeView(config.contentView);
            }
            page.addView(config.contentView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        }
        terms = new CheckBox(this);
        terms.setText("我已阅读并同意《中国移动认证服务条款》");
        terms.setOnCheckedChangeListener((box, checked) -> {
            if (config != null && config.checkedChangeListener != null) {
                config.checkedChangeListener.onCheckedChanged(checked);
            }
        });
        page.addView(terms);
        Button login = new Button(this);
        login.setText("本机号码一键登录");
        login.setOnClickListener(v -> login(config));
        page.addView(login);
        setContentView(page);
    }

    private void login(GenAuthThemeConfig config) {
        if (terms.isChecked()) {
            GenAuthnHelper.getInstance(this).signIn();
        } else if (config != null && config.authLoginListener != null) {
            config.authLoginListener.onAuthLoginListener(this, agreed -> {
                if (agreed) {
                    terms.setChecked(true);
                    GenAuthnHelper.getInstance(this).signIn();
                }
            });
        } else if (config != null && config.checkBoxListener != null) {
            config.checkBoxListener.onLoginClick(this, new JSONObject());
        }
    }

    @Override
    protected void onDestroy() {
        if (shown == this) {
            shown = null;
        }
        super.onDestroy();
    }

    /** Closes the page, if it is open. */
    public static void quit() {
        if (shown != null) {
            shown.finish();
        }
    }
}
