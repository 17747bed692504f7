/*
 * Handles the activity result of a native payment started through WebAppApi. Every result is
 * logged, but only request code 8888 goes on. A message and a response string are read from the
 * returned Intent, sent to the stored callback as a JSON object with code 0, and recorded as a
 * logging event.
 */
package unnamed;

import android.content.Intent;

import com.vallenix.android.zebraenglish.log.SlsClog;
import com.vallenix.android.zebraenglish.webapp.WebAppApi;
import com.vallenix.android.zebraenglish.webapp.WebAppApi$payByNativeTm$1$a;

import kotlin.Pair;

import org.jetbrains.annotations.Nullable;

public abstract class PayResultHandler implements ActivityResultListener {

    /**
     * While this is null, onActivityResult returns at once without logging.
     */
    @Nullable
    public WebAppApi$payByNativeTm$1$a payCallback;

    @Override // unnamed.ActivityResultListener
    public final void onActivityResult(int i, int i2, @Nullable Intent intent) {
        String str;
        WebAppApi$payByNativeTm$1$a callback = this.payCallback;
        if (callback == null) {
            return;
        }
        WebAppApi api = callback.val$a;
        api.getLogger().log(AuthApiInitializer.concatMixed(i, "payByNativeTm onResult: ", i2, ", ", ", ").append(intent).toString());
        // Results for other request codes are logged above and then dropped, and the callback is
        // not invoked for them.
        if (i != 8888) {
            return;
        }
        // Stays "{}" when there is no Intent or it carries no response extra.
        String response = "{}";
        if (intent != null) {
            String stringExtra = intent.getStringExtra("nativeSdkForMerchantMessage");
            if (stringExtra == null) {
                // A missing message extra becomes an empty string, not null.
                stringExtra = "";
            }
            String stringExtra2 = intent.getStringExtra("response");
            if (stringExtra2 != null) {
                response = stringExtra2;
            }
            api.getLogger().log("payByNativeTm onResult: " + stringExtra + ", " + response);
            str = stringExtra;
        } else {
            api.getLogger().log("payByNativeTm onResult: data = null");
            // Without an Intent the message is "data invalid" and the response stays "{}".
            str = "data invalid";
        }
        // The code is 0 on both paths and does not depend on the result code i2; only the message
        // and ret vary.
        callback.val$b.invoke(api.jsonObjectOf(new Pair<>("code", 0), new Pair<>("message", str), new Pair<>("ret", response)));
        SlsClog.Companion.logEventToCategory("payByNativeTm", new Pair[]{new Pair<>("code", "0"), new Pair<>("message", str)});
    }
}
