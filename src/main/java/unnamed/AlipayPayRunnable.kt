package unnamed

import android.os.Handler
import android.os.Looper
import com.alipay.sdk.app.PayTask
import com.vallenix.android.zebraenglish.payment.data.PrepayResponse
import com.vallenix.android.zebraenglish.payment.utils.ZPayment

/**
 * Pays the order with Alipay (off the main thread, as Alipay asks) and hands Alipay's result text to
 * the payment on the main thread.
 */
class AlipayPayRunnable(val kind: Int, val payment: ZPayment, val prepayResponse: PrepayResponse) : Runnable {
    override fun run() {
        val orderInfo = prepayResponse.prepayParams?.get("alipay_prepay").orEmpty()
        val result = PayTask(payment.currentActivity()).pay(orderInfo, true)
        Handler(Looper.getMainLooper()).post(AlipayResultTask(result, payment))
    }
}
