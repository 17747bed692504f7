package com.zebra.android.lib.libCommon

import com.zebra.android.lib.libCommon.config.ILibCommonConfig
import unnamed.ServiceLocator2

/**
 * The common library's view of the app's config (the provider at /ILibCommonConfig/ILibCommonConfig).
 */
object LibCommonConfigManager {
    const val PATH = "/ILibCommonConfig/ILibCommonConfig"

    private val config = lazy {
        (ServiceLocator2.findService<ILibCommonConfig>(PATH)
            ?: throw IllegalStateException("path:$PATH has no config")).also { ServiceLocator2.onServiceFound(it, PATH) }
    }

    @JvmStatic
    fun getInstance(): ILibCommonConfig = config.value

    @JvmStatic
    fun getConfig(): ILibCommonConfig = config.value
}
