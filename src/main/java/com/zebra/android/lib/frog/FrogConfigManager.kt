package com.zebra.android.lib.frog

import com.zebra.android.lib.frog.config.IFrogConfig
import unnamed.RouterServiceLocator

/**
 * The Frog library's view of the app's Frog config (the provider at /IFrogConfig/IFrogConfig).
 */
object FrogConfigManager {
    const val PATH = "/IFrogConfig/IFrogConfig"

    private val config = lazy {
        (RouterServiceLocator.findService<IFrogConfig>(PATH)
            ?: throw IllegalStateException("path:$PATH has no config")).also { RouterServiceLocator.onServiceFound(it, PATH) }
    }

    @JvmStatic
    fun getInstance(): IFrogConfig = config.value
}
