/*
 * Holds the four string fields of a payment transaction payload, plus two activity class names and
 * a request code shared through constants.
 */
package com.vallenix.android.zebraenglish.web.data

import com.zensazo.android.common.data.BaseData

class Pay8Data(
        val txnToken: String,
        val orderId: String,
        val mid: String,
        val amount: String
): BaseData() {

    companion object {

        const val TM_A = "net.one97.paytm.AJRJarvisSplash"
        const val TM_B = "net.one97.paytm.AJRRechargePaymentActivity"
        const val PAY8_REQUEST_CODE = 8888

    }
}
