package com.zebra.android.lib.zebraPayment

import com.zebra.android.lib.zebraPayment.config.IZebraPaymentConfig
import unnamed.RouterServiceLocator

/**
 * The payment library's view of the app's payment config (the provider at
 * /IZebraPaymentConfig/IZebraPaymentConfig).
 */
object ZebraPaymentConfigManager {
    const val PATH = "/IZebraPaymentConfig/IZebraPaymentConfig"

    private val config = lazy {
        (RouterServiceLocator.findService<IZebraPaymentConfig>(PATH)
            ?: throw IllegalStateException("path:$PATH has no config")).also { RouterServiceLocator.onServiceFound(it, PATH) }
    }

    @JvmStatic
    fun getInstance(): IZebraPaymentConfig = config.value
}
