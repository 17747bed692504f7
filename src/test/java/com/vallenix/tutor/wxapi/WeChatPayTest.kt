package com.vallenix.tutor.wxapi

import android.app.Activity
import android.app.Application
import com.tencent.mm.WeChatHost
import com.vallenix.android.zebraenglish.payment.utils.PaymentCallbackWrapper
import com.vallenix.android.zebraenglish.payment.utils.ZPayment
import com.vallenix.payment.PaymentHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ActivityBase
import unnamed.ActivityPageController
import unnamed.AppInitHelper
import unnamed.LogManager

/**
 * WeChat's answer to a payment reaches the app's pay entry screen (either of the two WeChat
 * pay screens the manifest declares), which hands it to the payment under way; WeChat (a stand-in) answers unpaid, so the page that asked hears "canceled"
 * and the payment is over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WeChatPayTest {
    @Test
    fun unpaidAnswerReachesThePageAsCanceled() = payThrough(WXPayEntryActivity::class.java)

    @Test
    fun secondPayScreenHandsTheAnswerOnToo() = payThrough(com.vallenix.android.wxapi.WXPayEntryActivity::class.java)

    private fun payThrough(screen: Class<out Activity>) {
        val app = RuntimeEnvironment.getApplication()
        AppInitHelper.onAttachBaseContext(app)
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        val heard = mutableListOf<String>()
        val page = object : ActivityPageController {
            override fun show() { heard += "canceled" }
            override fun hide() { heard += "failed" }
            override fun release() { heard += "paid" }
            override fun getActivity(): ActivityBase = throw UnsupportedOperationException()
        }
        // As the web page's pay command starts a payment.
        val payment = ZPayment()
        payment.callback = PaymentCallbackWrapper(page)
        PaymentHelper.payment = payment

        val answer = WeChatHost.payAnswer("pay-1", "wx-prepay-1")
        Robolectric.buildActivity(screen, WeChatHost.answerIntent(app, screen, answer)).create()

        assertEquals(listOf("canceled"), heard)
        assertNull(PaymentHelper.payment)
    }
}
