/*
 * Handles the token callback. It logs the raw result and clears AuthLoginHelper.isRequesting. It
 * records in AuthLoginHelper's static fields the result code and whether that code equals 103000.
 * It logs the code under the key "resultCode" and only then runs onEnd, so onEnd sees the updated
 * state.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.cmic.gen.sdk.auth.GenTokenListener;
import com.vallenix.android.zebraenglish.authlogin.activity.AuthLoginHelper;
import com.vallenix.android.zebraenglish.log.SlsClog;

import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

public final class PhoneInfoTokenListener implements GenTokenListener {
    public final Function0 onEnd;

    public PhoneInfoTokenListener(Function0 onEnd) {
        this.onEnd = onEnd;
    }

    @Override
    public final void onGetTokenComplete(int i, JSONObject object) {
        Function0 onEnd = this.onEnd;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onEnd, "$onEnd");
        AuthLoginHelper.logger.debug("getPhoneInfo onGetTokenComplete var1=" + i + " json=" + object);
        AuthLoginHelper.isRequesting = false;
        Integer resultCode;
        if (object != null) {
            // optInt yields 0 when the key is absent, so the -1 below only stands for a null
            // object.
            resultCode = object.optInt("resultCode");
        } else {
            resultCode = null;
        }
        AuthLoginHelper.isCmccSuccess = resultCode != null && resultCode.intValue() == 103000;
        AuthLoginHelper.resultCode = resultCode != null ? resultCode.intValue() : -1;
        SlsClog lazyClog = SlsClog.Companion.getNowInstance();
        SlsClog clog = SlsClog.ClogHelper.getNowInstance();
        // A null code becomes the string "null" here.
        String code = String.valueOf(resultCode);
        clog.getClass();
        SlsClog.ClogHelper.INSTANCE.getClogger().forKey(code, "resultCode").info("account/getPhoneInfo");
        onEnd.invoke();
    }
}
