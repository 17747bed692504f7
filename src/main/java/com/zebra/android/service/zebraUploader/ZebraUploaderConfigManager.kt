package com.zebra.android.service.zebraUploader

import com.zebra.android.service.zebraUploader.config.IZebraUploaderConfig
import unnamed.RouterServiceLocator

object ZebraUploaderConfigManager {
    // Resolved through the router on first access; fails fast when nothing is registered.
    private val lazyConfig: IZebraUploaderConfig by lazy {
        RouterServiceLocator.lookup<IZebraUploaderConfig>(IZebraUploaderConfig.PATH)
            ?.also { RouterServiceLocator.verify(it, IZebraUploaderConfig.PATH) }
            ?: throw IllegalStateException("path:${IZebraUploaderConfig.PATH} has no config")
    }

    /**
     * Throws IllegalStateException when nothing is registered; a failed lazy initializer is not
     * cached, so each later call retries the lookup.
     */
    @JvmStatic
    fun getConfig(): IZebraUploaderConfig {
        return lazyConfig
    }
}
