/*
 * Base contract for one download: where to fetch from, where to store the file, how to verify it,
 * and how to report the result. Subclasses fix the CDN and notify flags and the resId at
 * construction, and the download code reads them through the two accessor methods.
 */
package com.vallenix.zebra.live.module.keynote.download.task

import com.vallenix.zebra.live.module.keynote.download.KeynoteDownloadError
import com.vallenix.zebra.live.module.keynote.download.KeynoteDownloadManager
import java.io.File

abstract class DownloadTaskConfig<T : DownloadResource>(
    open val downloadResource: T,
    open val downloadListener: KeynoteDownloadManager.KeynoteDownloadListener,
    private val shouldUseCDN: Boolean,
    private val shouldNotify: Boolean,
    open val resId: String
) {

    fun shouldUseCDN(): Boolean = shouldUseCDN

    fun shouldNotify(): Boolean = shouldNotify

    abstract fun getDownloadUrl(): String

    abstract fun getDownloadTarget(): String

    /**
     * Returning false rejects the file even though the transfer itself finished.
     */
    abstract fun verifyFileWhenDownloaded(file: File, responseHeaders: Map<String, List<String>>): Boolean

    abstract fun onSuccess(fileAlreadyExists: Boolean)

    abstract fun onError(error: KeynoteDownloadError)

}
