/*
 * Resolves the pre-downloader config by router path, failing with IllegalStateException if nothing
 * is registered there.
 */
package com.zebra.android.service.zebraPreDownloader

import com.zebra.android.service.zebraPreDownloader.config.IZebraPreDownloaderConfig
import unnamed.RouterServiceLocator

/**
 * Implements () -> IZebraPreDownloaderConfig so ZebraPreDownloaderConfigManager can hand it
 * straight to lazy.
 */
internal object ZebraPreDownloaderConfigLookup : () -> IZebraPreDownloaderConfig {
    override fun invoke(): IZebraPreDownloaderConfig {
        val path = "/IZebraPreDownloaderConfig/IZebraPreDownloaderConfig"
        val config = RouterServiceLocator.findConfig(path)
                ?: throw IllegalStateException("path:$path has no config")
        RouterServiceLocator.checkConfig(config, path)
        return config as IZebraPreDownloaderConfig
    }
}
