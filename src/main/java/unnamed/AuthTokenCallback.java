/*
 * Routes the result of a token request to one of three optional callbacks, chosen by the JSON
 * resultCode. A static flag on AuthLoginHelper lets only the first completion act. The flag is set
 * before any callback runs, so later completions are only logged.
 */
package unnamed;

import com.cmic.gen.sdk.auth.GenTokenListener;
import com.vallenix.android.zebraenglish.authlogin.activity.AuthLoginHelper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import org.json.JSONObject;

public final class AuthTokenCallback implements GenTokenListener {

    public final Function0 onSuccess;

    public final Function0 onSwitch;

    public final Function3 onError;

    public AuthTokenCallback(Function0 onSuccess, Function0 onSwitch, Function3 onError) {
        this.onSuccess = onSuccess;
        this.onSwitch = onSwitch;
        this.onError = onError;
    }

    @Override
    public void onGetTokenComplete(int code, JSONObject json) {
        // The JSON carries the auth token, so only its result code is logged
        AuthLoginHelper.Companion.log("toAuthPage onGetTokenComplete var1=" + code + " resultCode=" + (json != null ? json.optString("resultCode") : null) + " authLoginCallbackInvoked=" + AuthLoginHelper.authLoginCallbackInvoked);
        if (!AuthLoginHelper.authLoginCallbackInvoked) {
            AuthLoginHelper.authLoginCallbackInvoked = true;
            // A missing resultCode reads as 0 through optInt and so lands in the error branch; a
            // null JSON gives a null code and a null token.
            Integer resultCode = json != null ? Integer.valueOf(json.optInt("resultCode")) : null;
            String token = json != null ? json.optString("token") : null;
            if (resultCode != null && resultCode.intValue() == 200023) {
                Function0 successCallback = this.onSuccess;
                if (successCallback != null) {
                    successCallback.invoke();
                    return;
                }
                return;
            }
            // Any code other than 200023 and 200020 goes to onError, whose first argument is true
            // only for 103000; each callback may be null and is then skipped.
            if (resultCode == null || resultCode.intValue() != 200020) {
                Function3 errorCallback = this.onError;
                if (errorCallback != null) {
                    errorCallback.invoke(resultCode != null && resultCode.intValue() == 103000, resultCode, token);
                    return;
                }
                return;
            }
            Function0 switchCallback = this.onSwitch;
            if (switchCallback != null) {
                switchCallback.invoke();
            }
        }
    }
}
