/*
 * Registered under an ARouter path, it hands the payment module its config objects; init does
 * nothing, and each config is built on first read and then reused.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.android.lib.zebraPayment.config.IZebraPaymentConfig
import unnamed.DefaultPaymentChannelConfig
import unnamed.NotConanMentorCheck
import unnamed.PaymentChannelConfig
import unnamed.PaymentConfig

@Route(path = "/IZebraPaymentConfig/IZebraPaymentConfig")
class ZebraPaymentConfig : IZebraPaymentConfig {
    override fun init(context: Context?) {
    }

    /**
     * Kotlin's lazy is synchronized by default, so concurrent first reads create one instance.
     */
    override val paymentConfig: PaymentConfig by lazy {
        NotConanMentorCheck()
    }

    override val paymentChannelConfig: PaymentChannelConfig by lazy {
        DefaultPaymentChannelConfig()
    }
}
