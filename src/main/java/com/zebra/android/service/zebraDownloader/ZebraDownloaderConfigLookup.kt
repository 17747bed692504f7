/*
 * Looks up the object registered at the downloader config path, throws IllegalStateException if
 * none exists, runs checkConfig on it, then casts it to IZebraDownloaderConfig.
 */
package com.zebra.android.service.zebraDownloader

import com.zebra.android.service.zebraDownloader.config.IZebraDownloaderConfig
import unnamed.RouterServiceLocator

internal object ZebraDownloaderConfigLookup : () -> IZebraDownloaderConfig {
    override fun invoke(): IZebraDownloaderConfig {
        val path = "/IZebraDownloaderConfig/IZebraDownloaderConfig"
        val config =
                RouterServiceLocator.findConfig(path)
                        ?: throw IllegalStateException("path:$path has no config")
        RouterServiceLocator.checkConfig(config, path)
        // A wrong type fails with ClassCastException.
        return config as IZebraDownloaderConfig
    }
}
