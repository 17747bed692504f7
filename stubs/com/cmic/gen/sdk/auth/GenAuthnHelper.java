// Stand-in for the carrier one-tap sign-in SDK (not served). A sign-in service is not rebuilt: this
// device has no carrier number to offer, so every request answers that one-tap sign-in is not
// available, and the app falls back to its phone-number and SMS-code login.
package com.cmic.gen.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.gen.sdk.view.GenAuthThemeConfig;
import com.cmic.gen.sdk.view.GenLoginPageInListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class GenAuthnHelper {
    /** The result code of a request this stand-in cannot serve. */
    public static final int RESULT_NOT_AVAILABLE = -1;
    private static GenAuthnHelper instance;

    public static synchronized GenAuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new GenAuthnHelper();
        }
        return instance;
    }

    public void setAuthThemeConfig(GenAuthThemeConfig config) {
    }

    public void setPageInListener(GenLoginPageInListener listener) {
    }

    /** Pre-fetches the masked carrier number; here it answers "not available". */
    public void getPhoneInfo(String appId, String appKey, GenTokenListener listener) {
        answer(listener);
    }

    /** Opens the carrier sign-in page and answers with its token; here it answers "not available". */
    public void loginAuth(String appId, String appKey, GenTokenListener listener) {
        answer(listener);
    }

    public void quitAuthActivity() {
    }

    private static void answer(GenTokenListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", RESULT_NOT_AVAILABLE);
            result.put("desc", "carrier sign-in is not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onGetTokenComplete(RESULT_NOT_AVAILABLE, result));
    }
}
