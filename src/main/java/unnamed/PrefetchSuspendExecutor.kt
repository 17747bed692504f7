package unnamed

import com.vallenix.android.zebraenglish.predownloader.predownload.ZbPreDownloadManager

/** A ZDownload is a download the user waits for: pre-downloading holds back while it runs. */
class PrefetchSuspendExecutor : SuspendExecutor {
    override fun execute(task: DownloadRequest): Any? {
        ZbPreDownloadManager.onForegroundDownloadStart("ZDownload", false)
        return null
    }
}
