// Stand-in for the Alipay SDK (not served). Payment is not rebuilt: no payment is made, and every
// order answers as not paid (status 6001, the user left the payment).
package com.alipay.sdk.app

import android.app.Activity

class PayTask(private val activity: Activity?) {
    fun pay(orderInfo: String, showLoading: Boolean): String =
        "resultStatus={6001};memo={not paid};result={}"
}
