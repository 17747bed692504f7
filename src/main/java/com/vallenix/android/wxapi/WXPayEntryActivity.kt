/*
 * Receives WeChat pay callbacks. For each delivered intent, first in onCreate and later in
 * onNewIntent, the payment config must exist so a WeChat API can be built with its app id. That
 * API then parses the intent and calls back onReq or onResp on this activity. Without a config the
 * activity logs the problem and closes. Load timing starts in onCreate and ends in onResume.
 */
package com.vallenix.android.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import com.vallenix.android.zebraenglish.log.SlsClog
import com.vallenix.payment.PaymentHelper
import com.zebra.android.lib.zebraPayment.ZebraPaymentConfigManager
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.zebra.service.share.ShareServiceApi

import unnamed.ActivityLoadTracker
import unnamed.LogTag
import unnamed.TreeLogger

/**
 * Forwards WeChat pay requests and responses to the payment under way; with no payment set
 * they are dropped.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {
    private var wxApi: IWXAPI? = null
    private val commonTag = object : LogTag {
        override val tag: String
            get() = "WXPayEntryActivity"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The start mark is taken before super.onCreate, and recordEnd in onResume closes the
        // interval.
        ActivityLoadTracker.recordStart(this)
        super.onCreate(savedInstanceState)
        val config = ZebraPaymentConfigManager.getInstance().paymentConfig
        if (config == null) {
            TreeLogger.tag(commonTag.tag)
            TreeLogger.d("onCreate, PaymentConfig is null")
            SlsClog.logAdrPay("onCreate, PaymentConfig is null")
            finish()
            return
        }
        val api = ShareServiceApi.getWeChatUtils().createWxApi(this, config.wxAppId)
        wxApi = api
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the new intent so later getIntent calls return it rather than the one that
        // started the activity.
        setIntent(intent)
        val config = ZebraPaymentConfigManager.getInstance().paymentConfig
        if (config == null) {
            TreeLogger.tag(commonTag.tag)
            TreeLogger.d("onNewIntent, PaymentConfig is null")
            SlsClog.logAdrPay("onNewIntent, PaymentConfig is null")
            finish()
            return
        }
        val api = ShareServiceApi.getWeChatUtils().createWxApi(this, config.wxAppId)
        wxApi = api
        api.handleIntent(intent, this)
    }

    /**
     * If the current payment is absent or does not implement IWXAPIEventHandler, the as? cast
     * gives null and nothing is forwarded.
     */
    override fun onReq(req: BaseReq?) {
        (PaymentHelper.payment as? IWXAPIEventHandler)?.onReq(req)
    }

    override fun onResp(resp: BaseResp?) {
        // finish only schedules destruction, so the forwarding line below still runs.
        finish()
        (PaymentHelper.payment as? IWXAPIEventHandler)?.onResp(resp)
    }

    override fun onResume() {
        super.onResume()
        ActivityLoadTracker.recordEnd(this)
    }
}
