/*
 * Callbacks for one url's download; DownloadWorker's ProgressListener wraps one, records each
 * url's bytes in the batch's progress map, then passes every event on.
 */
package unnamed

import com.zebra.service.download.component.resourcedownloader.ErrorType

/** Told how the download of one url goes. */
interface DownloadListener {
    fun onStart(url: String?)

    fun onProgress(url: String?, currentLength: Long, totalLength: Long, averageSpeed: Long)

    fun onComplete(url: String?, length: Long, respHeaders: Map<String, List<String>>)

    fun onFailed(url: String?, errorType: ErrorType, errorInfo: DownloadErrorInfo)

    fun onCancel(url: String?)
}
