/*
 * Login-button callbacks: a click start shows a loading dialog and records a click event, and
 * completion dismisses the dialog.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.cmic.gen.sdk.view.GenLoginClickListener;
import com.vallenix.android.zebraenglish.authlogin.activity.AuthLoginHelper;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class LoginClickListener implements GenLoginClickListener {

    @Override // com.cmic.gen.sdk.view.GenLoginClickListener
    public final void onLoginClickComplete(@Nullable Context context, @Nullable JSONObject jSONObject) {
        Activity activity;
        // A context that is not an Activity, including null, skips the dialog.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            LoadingDialogHelper.dismiss(activity);
        }
    }

    @Override // com.cmic.gen.sdk.view.GenLoginClickListener
    public final void onLoginClickStart(@Nullable Context context, @Nullable JSONObject jSONObject) {
        Activity activity;
        // A context that is not an Activity, including null, skips the dialog, but the click is
        // still tracked.
        if (context instanceof Activity) {
            activity = (Activity) context;
        } else {
            activity = null;
        }
        if (activity != null) {
            LoadingDialogHelper.show(activity, "正在登录", 0, true);
        }
        // is_number_success is always 1 here, and is_checked is 1 or 0 depending on
        // AuthLoginHelper.isChecked when the click starts.
        FrogLogKt.trackUrlWithDefaultTime("/click/LoginPage/button", new Pair("is_number_success", 1), new Pair("button_name", "login"), new Pair("is_checked", Integer.valueOf(AuthLoginHelper.isChecked ? 1 : 0)));
    }
}
