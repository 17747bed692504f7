package unnamed

import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadFileDownloader
import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadManager
import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadUri
import com.zebra.service.download.component.resourcedownloader.ErrorType
import com.zebra.service.predownload.PreDownloadServiceApi

/**
 * One uri of a pre-download batch: when its file came (or failed), hands the outcome to the
 * manager's interceptors in turn and takes the uri off the pending list.
 */
class PreDownloadUriCallback(
    private val manager: PreDownloadManager,
    private val uri: PreDownloadUri,
    private val downloader: PreDownloadFileDownloader,
) : DownloadListener {

    override fun onStart(url: String?) {}

    override fun onProgress(url: String?, currentLength: Long, totalLength: Long, averageSpeed: Long) {}

    override fun onComplete(url: String?, length: Long, respHeaders: Map<String, List<String>>) {
        finish(DownloadTaskInfo(uri).apply {
            targetFile = downloader.resourceDownloaderStaticProxy.getCacheFile(uri.url)
            downloadedBytes = length
        })
    }

    override fun onFailed(url: String?, errorType: ErrorType, errorInfo: DownloadErrorInfo) {
        finish(DownloadTaskInfo(uri).apply {
            state = -1
            message = "$errorType ${errorInfo.message}"
        })
    }

    override fun onCancel(url: String?) {}

    private fun finish(info: DownloadTaskInfo) {
        var result = info
        for (interceptor in manager.callbacks) {
            result = interceptor.intercept(DownloadChain(uri, result))
        }
        // A file that no feature moved stays in the download cache, where the resource lookups find it.
        if (result.state == 0) result.state = 1
        manager.pendingUris.remove(uri)
        PreDownloadServiceApi.logToURL("uri_${if (result.state == 1) "done" else "fail"}_${PreDownloadServiceApi.getGroupName(uri.group)}_${uri.url}")
    }
}
