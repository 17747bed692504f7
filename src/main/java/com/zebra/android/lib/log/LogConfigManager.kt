package com.zebra.android.lib.log

import com.zebra.android.lib.log.config.ILogConfig
import unnamed.RouterServiceLocator

/**
 * The log library's view of the app's log config (the provider at /ILogConfig/ILogConfig).
 */
object LogConfigManager {
    const val PATH = "/ILogConfig/ILogConfig"

    private val config = lazy {
        (RouterServiceLocator.findService<ILogConfig>(PATH)
            ?: throw IllegalStateException("path:$PATH has no config")).also { RouterServiceLocator.onServiceFound(it, PATH) }
    }

    @JvmStatic
    fun getInstance(): ILogConfig = config.value

    @JvmStatic
    fun getConfig(): ILogConfig = config.value
}
