package com.zebra.android.service.zebraUploader

import com.zebra.android.service.zebraUploader.config.IZebraUploaderConfig
import unnamed.ServiceLocator2

object ZebraUploaderConfigManager {
    // Resolved through the router on first access; fails fast when nothing is registered.
    private val lazyConfig: IZebraUploaderConfig by lazy {
        ServiceLocator2.lookup<IZebraUploaderConfig>(IZebraUploaderConfig.PATH)
            ?.also { ServiceLocator2.verify(it, IZebraUploaderConfig.PATH) }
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
