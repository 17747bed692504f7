package com.vallenix.android.zebraenglish.payment.data

/** The channels a payment goes through. */
object Payment {
    const val PAYCHANNEL_ALIPAY_APP = 1
    const val PAYCHANNEL_WEIXIN_APP = 2
}
