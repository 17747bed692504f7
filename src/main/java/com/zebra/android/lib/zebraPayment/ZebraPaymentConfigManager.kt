package com.zebra.android.lib.zebraPayment

import com.zebra.android.lib.zebraPayment.config.IZebraPaymentConfig
import unnamed.ServiceLocator2

/**
 * The payment library's view of the app's payment config (the provider at
 * /IZebraPaymentConfig/IZebraPaymentConfig).
 */
object ZebraPaymentConfigManager {
    const val PATH = "/IZebraPaymentConfig/IZebraPaymentConfig"

    private val config = lazy {
        (ServiceLocator2.findService<IZebraPaymentConfig>(PATH)
            ?: throw IllegalStateException("path:$PATH has no config")).also { ServiceLocator2.onServiceFound(it, PATH) }
    }

    @JvmStatic
    fun getInstance(): IZebraPaymentConfig = config.value
}
