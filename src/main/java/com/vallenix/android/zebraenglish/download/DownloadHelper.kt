/*
 * Singleton download listener holding a resource downloader proxy created at initialization, a
 * no-op speed callback and a concurrent task map keyed by string.
 */
package com.vallenix.android.zebraenglish.download

import com.zebra.service.download.DownloaderServiceApi
import java.util.concurrent.ConcurrentHashMap
import unnamed.DownloadEventListener

object DownloadHelper : DownloadEventListener(), unnamed.DownloadHelper {
    private val resourceDownloader = DownloaderServiceApi.createResourceDownloaderStaticProxy()

    /**
     * Calls createFileDownloadWorkerFactory on every invocation; nothing is cached.
     */
    private val getFileDownloadWorkerFactoryCallback = {
        DownloaderServiceApi.createFileDownloadWorkerFactory()
    }

    private val onGotDownloadSpeedCallback: (Float) -> Unit = {}

    private val downloadTaskMap = ConcurrentHashMap<String, Any>()
}
