package com.zebra.android.lib.zebraPayment.config

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.PaymentChannelConfig
import unnamed.PaymentConfig

/**
 * What the app tells the payment library (registered as /IZebraPaymentConfig/IZebraPaymentConfig).
 */
interface IZebraPaymentConfig : IProvider {
    val paymentConfig: PaymentConfig
    val paymentChannelConfig: PaymentChannelConfig
}
