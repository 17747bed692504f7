/*
 * Starts Alipay or WeChat payments from a prepay response and reports the WeChat outcome to a
 * callback wrapper. Web and Flutter entry points hand the response to onGotPrepayResponse on a
 * background coroutine, which picks the channel; Alipay runs on its own thread, while WeChat
 * replies arrive later through onResp. Both the WeChat result and a missing prepay response end by
 * clearing the shared PaymentHelper.payment.
 */
package com.vallenix.android.zebraenglish.payment.utils

import android.os.Handler
import androidx.core.util.Pair
import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.android.zebraenglish.payment.data.Payment
import com.vallenix.android.zebraenglish.payment.data.PrepayResponse
import com.vallenix.payment.PaymentHelper
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.lib.zebraPayment.ZebraPaymentConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.AlipayPayRunnable
import unnamed.AppContextUtils
import unnamed.TreeLogger

class ZPayment : PaymentHelper(), IWXAPIEventHandler {
    
    @JvmField
    internal var callback: PaymentCallbackWrapper? = null
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * this object.
     */
    internal val handler: Handler = Handler()

    companion object Logger {
        /** The logger under the name the Java callers use. */
        @JvmField
        val logger = this

        // Each message goes both to the debug tree log and to SlsClog's payment log.
        fun log(msg: String) {
            getLogger().debug(msg)
            SlsClog.logAdrPay(msg)
        }
        
        fun getLogger(): TreeLogger.LogTree {
            // Sets the tag again on every call, because the shared tree is used by other callers
            // as well.
            return TreeLogger.tree.apply { tag("ZPayment") }
        }
    }

    fun currentActivity(): YtkActivity? {
        return callback?.delegate?.activity as? YtkActivity
    }

    //验证微信支付是否可用、是否安装微信客户端
    fun checkWxAvailability(): Pair<Boolean?, Boolean> {
        val wxapi = WXAPIFactory.createWXAPI(currentActivity(), ZebraPaymentConfigManager.getInstance().paymentConfig.wxAppId)
        // Elvis binds tighter than >=, so a missing API object counts as level 0 and the second
        // value is false; the first value is null in that case.
        return Pair(wxapi?.isWXAppInstalled, wxapi?.wxAppSupportAPI ?: 0 >= 0x22000001)
    }
    
    fun handlePaymentFromWebApi(prepayResponse: PrepayResponse?, payChannel: Int) {
        // Runs on Dispatchers.Default, so the prepay work never blocks the calling thread.
        GlobalScope.launch(Dispatchers.Default) {
            onGotPrepayResponse(prepayResponse, payChannel)
        }
    }

    fun handlePaymentFromFlutter(prepayResponse: PrepayResponse?, payChannel: Int) {
        GlobalScope.launch(Dispatchers.Default) {
            onGotPrepayResponse(prepayResponse, payChannel)
        }
    }
    
    override fun onReq(baseReq: BaseReq) {
    }
    
    /**
     * WeChat success releases the callback, a user cancel calls show and any other code calls
     * hide; all three then clear the pending payment.
     */
    override fun onResp(baseResp: BaseResp) {
        Logger.log("Weixin status: ${baseResp.errCode}")
        when (baseResp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                callback?.release()
            }
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                Logger.getLogger().info("weixin onResp cancel")
                callback?.show()
            }
            else -> {
                Logger.getLogger().info("weixin onResp failure")
                callback?.hide()
            }
        }
        PaymentHelper.payment = null
    }

    internal fun onGotPrepayResponse(prepayResponse: PrepayResponse?, payChannel: Int) {
        val info =
                "onGotPrepayResponse prepayResponse:${prepayResponse?.writeJson()}, payChannel:$payChannel, " +
                "successPayedWithoutPrepayResponse:false"
        Logger.getLogger().info(info)

        // A payment starts only when both the response and its prepayParams are present; any other
        // payChannel value starts nothing and does not reach the fallback below.
        prepayResponse?.takeIf { it.prepayParams != null }?.let {
            val orderId = it.paymentId
            if (payChannel == Payment.PAYCHANNEL_ALIPAY_APP) {
                Logger.getLogger().info("Pay PayHelper#onPostExecute payByAlipay")
                // Passes this object and the response to AlipayPayRunnable with the value 1, on a
                // new thread separate from the coroutine.
                Thread(AlipayPayRunnable(1, this, it)).start()
            } else if (payChannel == Payment.PAYCHANNEL_WEIXIN_APP) {
                Logger.getLogger().info("Pay PayHelper#onPostExecute WeiXin")
                // Every PayReq field is read from the prepay map by its lowercase key, so a
                // missing key leaves that field null.
                val payRequest = PayReq().apply {
                    appId = it.prepayParams?.get("appid")
                    partnerId = it.prepayParams?.get("partnerid")
                    prepayId = it.prepayParams?.get("prepayid")
                    nonceStr = it.prepayParams?.get("noncestr")
                    timeStamp = it.prepayParams?.get("timestamp")
                    packageValue = it.prepayParams?.get("package")
                    sign = it.prepayParams?.get("sign")
                }
                // The app id comes from the prepay parameters, not from the configured one used in
                // checkWxAvailability.
                val wxAPI = WXAPIFactory.createWXAPI(currentActivity(), payRequest.appId)
                wxAPI?.registerApp(payRequest.appId)
                wxAPI?.sendReq(payRequest)
            }
        } ?: run {
            AppContextUtils.postOnMain {
                callback?.release()
                PaymentHelper.payment = null
            }
            // Writes -1 when the id or the parameter count is unavailable.
            Logger.log("prePayResponse null, id:${prepayResponse?.paymentId ?: -1}, params size:${prepayResponse?.prepayParams?.size ?: -1}")
        }
    }
}
