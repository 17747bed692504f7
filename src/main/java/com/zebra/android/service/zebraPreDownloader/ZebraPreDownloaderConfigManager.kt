/*
 * Holds the pre-downloader config, resolving it once on first getConfig.
 */
package com.zebra.android.service.zebraPreDownloader

import com.zebra.android.service.zebraPreDownloader.config.IZebraPreDownloaderConfig

object ZebraPreDownloaderConfigManager {

    /**
     * Synchronized lazy; a throwing lookup is retried on the next access.
     */
    val configLazy = lazy(ZebraPreDownloaderConfigLookup)

    @JvmStatic
    fun getConfig() : IZebraPreDownloaderConfig {
        return configLazy.value
    }

}
