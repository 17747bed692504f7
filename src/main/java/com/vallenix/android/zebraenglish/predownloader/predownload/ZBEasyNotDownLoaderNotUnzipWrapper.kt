/*
 * Holds three @JvmField lambdas that callers can pass to a downloader: a supplier of the resources
 * directory that creates its no-media folder on every call, a worker-factory supplier, and a
 * per-file error hook forwarded to the pre-download config.
 */
package com.vallenix.android.zebraenglish.predownloader.predownload

import com.zebra.android.service.zebraPreDownloader.ZebraPreDownloaderConfigManager
import com.zebra.service.download.DownloaderServiceApi
import com.vallenix.android.zebraenglish.storage.ResourceFileHelper

import java.io.File

import unnamed.AppFileUtils

class ZBEasyNotDownLoaderNotUnzipWrapper {

    @JvmField
    val normalResourceDirProvider: () -> File = {
        val file = File(ResourceFileHelper.getResourceDir(), "resources")
        AppFileUtils.createNoMediaDir(file.absolutePath)
        file
    }
    @JvmField
    val workerFactoryProvider = { DownloaderServiceApi.createFileDownloadWorkerFactory() }
    @JvmField
    val onSingleFileError =
        { url: String -> ZebraPreDownloaderConfigManager.getConfig().onSingleFileErrorButIgnoreCallback(url) }
}
