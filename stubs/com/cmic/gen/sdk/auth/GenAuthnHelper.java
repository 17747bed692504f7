// Stand-in for the carrier one-tap sign-in SDK (not served). A sign-in service is not rebuilt: this
// device has no carrier number to offer, so every request answers that one-tap sign-in is not
// available, and the app falls back to its phone-number and SMS-code login. A test may give the
// device a carrier SIM (simToken): then the number is pre-fetched, and the sign-in page
// (GenLoginAuthActivity) answers the SIM's token once its login is tapped with the terms agreed.
package com.cmic.gen.sdk.auth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenLoginAuthActivity;
import com.cmic.gen.sdk.view.GenLoginPageInListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class GenAuthnHelper {
    /** The result code of a request this stand-in cannot serve. */
    public static final int RESULT_NOT_AVAILABLE = -1;
    /** The result code of a pre-fetched number and of a sign-in's token. */
    public static final int RESULT_SUCCESS = 103000;
    /** A carrier SIM's sign-in token (China Mobile's), as a test sets it; null: no carrier SIM. */
    public static String simToken;
    private static GenAuthnHelper instance;

    /** The context the helper was last asked from: the sign-in page opens from it. */
    private Context context;
    private GenAuthThemeConfig themeConfig;
    private GenTokenListener signInListener;

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper();
        }
        instance.context = context;
        return instance;
    }

    public void setAuthThemeConfig(GenAuthThemeConfig config) {
        themeConfig = config;
    }

    public GenAuthThemeConfig getAuthThemeConfig() {
        return themeConfig;
    }

    public void setPageInListener(GenLoginPageInListener listener) {
    }

    /** The SIM's carrier ("operatortype": 1 China Mobile, 0 none) and network. */
    public JSONObject getNetworkType(Context context) {
        JSONObject type = new JSONObject();
        try {
            type.put("operatortype", simToken == null ? "0" : "1");
            type.put("networktype", simToken == null ? "0" : "1");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return type;
    }

    /** Pre-fetches the masked carrier number. */
    public void getPhoneInfo(String appId, String appKey, GenTokenListener listener) {
        answer(listener, simToken == null ? RESULT_NOT_AVAILABLE : RESULT_SUCCESS, null);
    }

    /** Opens the carrier sign-in page, which answers with its token. */
    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        if (simToken == null) {
            answer(listener, RESULT_NOT_AVAILABLE, null);
            return;
        }
        signInListener = listener;
        Intent page = new Intent(context, GenLoginAuthActivity.class);
        if (!(context instanceof Activity)) {
            page.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(page);
    }

    /** The sign-in page's login, tapped with the terms agreed: the SIM's token. */
    public void signIn() {
        if (signInListener != null) {
            answer(signInListener, RESULT_SUCCESS, simToken);
        }
    }

    public void quitAuthActivity() {
        GenLoginAuthActivity.quit();
    }

    private static void answer(GenTokenListener listener, int code, String token) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", code);
            result.put("desc", code == RESULT_SUCCESS ? "success" : "carrier sign-in is not available");
            if (token != null) {
                result.put("token", token);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetTokenComplete(code, result));
    }
}
