package com.zebra.android.lib.zebraPayment

import com.zebra.android.lib.zebraPayment.config.IZebraPaymentConfig
import unnamed.ServiceLocator2

/** The app's payment config, registered at /IZebraPaymentConfig/IZebraPaymentConfig. */
object ZebraPaymentConfigManager {
    private val config: IZebraPaymentConfig by lazy {
        val path = "/IZebraPaymentConfig/IZebraPaymentConfig"
        (ServiceLocator2.findConfig(path) as IZebraPaymentConfig?
            ?: throw IllegalStateException("path:$path has no config")).also { ServiceLocator2.onServiceFound(it, path) }
    }

    @JvmStatic
    fun getInstance(): IZebraPaymentConfig = config
}
