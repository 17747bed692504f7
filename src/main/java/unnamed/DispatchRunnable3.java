package unnamed;

import android.text.TextUtils;

import com.vallenix.android.zebraenglish.payment.utils.PaymentCallbackWrapper;
import com.vallenix.android.zebraenglish.payment.utils.ZPayment;

import io.sentry.ndk.NativeScope;

/**
 * One Runnable for two jobs chosen by kind: 0 handles an Alipay result string for a ZPayment,
 * anything else hands a trace to the native Sentry scope.
 */
public final class DispatchRunnable3 implements Runnable {

    public final int kind;
    public final Object first;
    public final Object second;

    public DispatchRunnable3(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                ZPayment payment = (ZPayment) this.second;
                Intrinsics.f(payment, "this$0");
                String paymentResult = (String) this.first;
                String resultStatus = null;
                // The result is a ';'-separated list of items matched by prefix; only the
                // resultStatus value decides which callback runs.
                if (!TextUtils.isEmpty(paymentResult)) {
                    for (String item : paymentResult.split(";")) {
                        if (!TextUtils.isEmpty(item)) {
                            // The key is matched case-insensitively, but the extractor is given
                            // the item's own prefix so the original casing still matches.
                            String lowerCase = "resultStatus".toLowerCase();
                            String lowerItem = item.toLowerCase();
                            if (lowerItem.startsWith(lowerCase)) {
                                resultStatus = AlipayResultParser.extractValue(item, item.substring(0, lowerCase.length()));
                            }
                        }
                        if (item.startsWith("result")) {
                            AlipayResultParser.extractValue(item, "result");
                        }
                        if (item.startsWith("memo")) {
                            AlipayResultParser.extractValue(item, "memo");
                        }
                    }
                }
                ZPayment.logger.log("Alipay status: " + resultStatus);
                // 6001 and 4000 both report cancellation and 6002 a network error; any other
                // status, including none found, reports finished. A null callback means nothing is
                // notified.
                if (TextUtils.equals(resultStatus, "6001")) {
                    ZPayment.logger.getLogger().log("Pay PayHelper#payByAlipay canceled by user");
                    PaymentCallbackWrapper callback = payment.callback;
                    if (callback != null) {
                        callback.show();
                    }
                } else if (TextUtils.equals(resultStatus, "4000")) {
                    ZPayment.logger.getLogger().log("Pay PayHelper#payByAlipay canceled by user because of insufficient balance");
                    PaymentCallbackWrapper callback = payment.callback;
                    if (callback != null) {
                        callback.show();
                    }
                } else if (TextUtils.equals(resultStatus, "6002")) {
                    ZPayment.logger.getLogger().log("Pay PayHelper#payByAlipay failure by network error");
                    PaymentCallbackWrapper callback = payment.callback;
                    if (callback != null) {
                        callback.hide();
                    }
                } else {
                    PaymentCallbackWrapper callback = payment.callback;
                    if (callback != null) {
                        callback.release();
                    }
                }
                break;
            default:
                // first holds the NDK scope observer and second the trace; both ids cross to
                // native code as strings.
                io.sentry.android.ndk.b observer = (io.sentry.android.ndk.b) this.first;
                io.sentry.c0 sentryTrace = (io.sentry.c0) this.second;
                String sentryId = sentryTrace.a.toString();
                String spanId = sentryTrace.b_3.toString();
                // The getClass() call only forces a null check on the field before the native
                // call.
                observer.b.getClass();
                NativeScope.nativeSetTrace(sentryId, spanId);
                break;
        }
    }
}
