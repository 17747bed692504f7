/*
 * Finds the app's ILibCommonConfig through the router on the first call to either getter, reports
 * it with onServiceFound, and returns that same object afterwards; a missing provider throws
 * IllegalStateException.
 */
package com.zebra.android.lib.libCommon

import com.zebra.android.lib.libCommon.config.ILibCommonConfig
import unnamed.RouterServiceLocator

/**
 * The common library's view of the app's config (the provider at /ILibCommonConfig/ILibCommonConfig).
 */
object LibCommonConfigManager {
    const val PATH = "/ILibCommonConfig/ILibCommonConfig"

    private val config = lazy {
        (RouterServiceLocator.findService<ILibCommonConfig>(PATH)
            ?: throw IllegalStateException("path:$PATH has no config")).also { RouterServiceLocator.onServiceFound(it, PATH) }
    }

    @JvmStatic
    fun getInstance(): ILibCommonConfig = config.value

    @JvmStatic
    fun getConfig(): ILibCommonConfig = config.value
}
