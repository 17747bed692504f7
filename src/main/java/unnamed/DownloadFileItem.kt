package unnamed

import com.vallenix.android.zebra.downloadcomponent.downloader.impl.ZBEasyDownloaderImpl
import com.zebra.service.download.DownloaderServiceApi
import com.zebra.service.download.component.resourcedownloader.ErrorType
import java.io.File

/**
 * One url of an easy download: when its file came into the download cache, puts it where its
 * resource lives under the downloader's resource dir (a zip unpacked, any other file moved). A url
 * that cannot be placed is reported as an ignored single-file error.
 */
class DownloadFileItem(
    private val urlProvider: DownloadUrlProvider,
    private val downloader: ZBEasyDownloaderImpl,
) : DownloadListener {

    override fun onStart(url: String?) {}

    override fun onProgress(url: String?, currentLength: Long, totalLength: Long, averageSpeed: Long) {}

    override fun onComplete(url: String?, length: Long, respHeaders: Map<String, List<String>>) {
        val originUrl = urlProvider.originUrl
        val cached: File? = downloader.resourceDownloaderStaticProxy.getCacheFile(originUrl)
        val placed = cached != null && DownloaderServiceApi
            .createFileRenameAndUnzipLogic(downloader.resourceDownloaderStaticProxy)
            .place(originUrl, cached, downloader.normalResourceDirResolver())
        DownloadLog.info("placed $originUrl: $placed")
        if (!placed) downloader.onSingleFileErrorButIgnoreCallback(originUrl)
    }

    override fun onFailed(url: String?, errorType: ErrorType, errorInfo: DownloadErrorInfo) {
        DownloadLog.info("failed ${urlProvider.originUrl}: $errorType ${errorInfo.message}")
    }

    override fun onCancel(url: String?) {}
}
