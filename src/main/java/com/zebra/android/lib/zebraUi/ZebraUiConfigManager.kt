package com.zebra.android.lib.zebraUi

import com.zebra.android.lib.zebraUi.config.IZebraUiConfig
import unnamed.RouterServiceLocator

/**
 * The UI library's view of the app's UI config (the provider at /IZebraUiConfig/IZebraUiConfig).
 */
object ZebraUiConfigManager {
    const val PATH = "/IZebraUiConfig/IZebraUiConfig"

    private val config = lazy {
        (RouterServiceLocator.findService<IZebraUiConfig>(PATH)
            ?: throw IllegalStateException("path:$PATH has no config")).also { RouterServiceLocator.onServiceFound(it, PATH) }
    }

    @JvmStatic
    fun getInstance(): IZebraUiConfig = config.value

    @JvmStatic
    fun getConfig(): IZebraUiConfig = config.value
}
