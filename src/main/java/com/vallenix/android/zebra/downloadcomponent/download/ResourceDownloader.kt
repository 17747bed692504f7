package com.vallenix.android.zebra.downloadcomponent.download

import com.zebra.service.download.DownloaderServiceApi
import java.io.File
import java.security.MessageDigest
import unnamed.AppInfo
import unnamed.DownloadListener
import unnamed.FilterTarget
import unnamed.PausableFilter

/**
 * Downloads one url into the download service's cache ("download" under the store dir, one file
 * per url), with a worker of the service's current factory, trying again up to [retries] times.
 */
class ResourceDownloader @JvmOverloads constructor(private val retries: Int = 0) {
    var listener: DownloadListener? = null

    @Volatile
    private var targetFile: File? = null

    @Volatile
    private var worker: PausableFilter? = null

    @Volatile
    private var cancelled = false

    /** True when the url's file came. */
    fun download(url: String): Boolean {
        val file = getCacheFile(url) ?: return false
        targetFile = file
        cancelled = false
        var attempt = 0
        while (true) {
            val current = DownloaderServiceApi.createFileDownloadWorkerFactory().create(url)
            worker = current
            if (cancelled) return false
            if (current.accept(FilterTarget(file, listener, DownloaderServiceApi.DEFAULT_OK_HTTP_CLIENT))) return true
            if (cancelled || attempt++ >= retries) return false
        }
    }

    fun cancel() {
        cancelled = true
        worker?.pause()
    }

    fun getTargetFile(): File? = targetFile

    companion object {
        /** The cache directory of the downloads; the same as ResourceDownloaderStaticProxy.downloadDir. */
        @JvmStatic
        val downloadDir: File
            get() = File(AppInfo.getStoreDir(), "download")

        /** Where the url's download is kept: named by the url's MD5, with its extension. */
        @JvmStatic
        fun getCacheFile(url: String?): File? {
            if (url.isNullOrEmpty()) return null
            val name = MessageDigest.getInstance("MD5").digest(url.toByteArray()).joinToString("") { "%02x".format(it) }
            val extension = url.substringBefore('?').substringAfterLast('/').substringAfterLast('.', "")
            return File(downloadDir, if (extension.isEmpty()) name else "$name.$extension")
        }

        @JvmStatic
        fun getLocalFile(url: String?): File? = getCacheFile(url)
    }
}
