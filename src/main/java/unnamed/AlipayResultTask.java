/*
 * Reads the resultStatus item out of Alipay's semicolon-separated result text and tells the
 * payment's callback how paying ended. Per the logs, a user cancel (6001) or insufficient balance
 * (4000) calls show, a network failure (6002) calls hide, and any other status calls release.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import com.vallenix.android.zebraenglish.payment.utils.PaymentCallbackWrapper;
import com.vallenix.android.zebraenglish.payment.utils.ZPayment;

/**
 * Hands Alipay's result text to the payment that asked for it (on the main thread).
 */
public final class AlipayResultTask implements Runnable {

    public final String paymentResult;
    public final ZPayment payment;

    public AlipayResultTask(String paymentResult, ZPayment payment) {
        this.paymentResult = paymentResult;
        this.payment = payment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Throws at once if payment is null, before any parsing.
        Intrinsics.checkNotNullParameter(payment, "this$0");
        // Stays null when the text is empty or holds no resultStatus item.
        String resultStatus = null;
        if (!TextUtils.isEmpty(paymentResult)) {
            for (String item : paymentResult.split(";")) {
                if (!TextUtils.isEmpty(item)) {
                    // The key is matched case-insensitively. The item's own spelling of the prefix
                    // is then passed as the key, so that extractValue's case-sensitive startsWith
                    // still matches. For example, "ResultStatus={6001}" yields "6001".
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
    }
}
