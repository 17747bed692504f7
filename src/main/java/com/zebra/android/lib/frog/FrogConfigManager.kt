package com.zebra.android.lib.frog

import com.zebra.android.lib.frog.config.IFrogConfig
import unnamed.ServiceLocator2

/**
 * The Frog library's view of the app's Frog config (the provider at /IFrogConfig/IFrogConfig).
 */
object FrogConfigManager {
    const val PATH = "/IFrogConfig/IFrogConfig"

    private val config = lazy {
        (ServiceLocator2.findService<IFrogConfig>(PATH)
            ?: throw IllegalStateException("path:$PATH has no config")).also { ServiceLocator2.onServiceFound(it, PATH) }
    }

    @JvmStatic
    fun getInstance(): IFrogConfig = config.value
}
