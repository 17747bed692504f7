package com.zebra.android.service.zebraDownloader

import com.zebra.android.service.zebraDownloader.config.IZebraDownloaderConfig
import unnamed.ServiceLocator2

internal object ZebraDownloaderConfigLookup : () -> IZebraDownloaderConfig {
    override fun invoke(): IZebraDownloaderConfig {
        val path = "/IZebraDownloaderConfig/IZebraDownloaderConfig"
        // Throws when nothing is registered here, so checkConfig and the cast only see a found
        // config.
        val config =
                ServiceLocator2.findConfig(path)
                        ?: throw IllegalStateException("path:$path has no config")
        ServiceLocator2.checkConfig(config, path)
        return config as IZebraDownloaderConfig
    }
}
