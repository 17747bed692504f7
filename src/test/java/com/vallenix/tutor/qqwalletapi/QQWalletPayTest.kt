package com.vallenix.tutor.qqwalletapi

import android.app.Application
import android.content.Intent
import com.tencent.mobileqq.openpay.api.IOpenApiListener
import com.tencent.mobileqq.openpay.data.base.BaseResponse
import com.vallenix.payment.PaymentHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppInitHelper

/**
 * QQ wallet: the wallet's answer starts the app's QQ wallet pay entry screen, which closes
 * and hands the answer to the payment under way; the wallet (not on this machine) answers unpaid.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QQWalletPayTest {
    @Test
    fun walletAnswerReachesThePaymentUnderWay() {
        val app = RuntimeEnvironment.getApplication()
        AppInitHelper.onAttachBaseContext(app)
        val heard = mutableListOf<BaseResponse>()
        PaymentHelper.payment = object : PaymentHelper(), IOpenApiListener {
            override fun onOpenResponse(response: BaseResponse) { heard += response }
        }

        val answer = Intent(app, QQWalletPayEntryActivity::class.java)
            .putExtra(BaseResponse.EXTRA_RET_CODE, -1).putExtra(BaseResponse.EXTRA_RET_MSG, "canceled")
        val screen = Robolectric.buildActivity(QQWalletPayEntryActivity::class.java, answer).create().get()

        assertTrue(screen.isFinishing)
        assertEquals(listOf(-1 to "canceled"), heard.map { it.retCode to it.retMsg })
        assertEquals(false, heard.single().isSuccess())
    }
}
