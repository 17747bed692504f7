package unnamed

import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadFileDownloader
import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadManager

/** A pre-download batch: when it ends, the manager's caller is told, whatever came. */
class PreDownloadTaskCallback(
    private val manager: PreDownloadManager,
    private val downloader: PreDownloadFileDownloader,
    private val onEnd: () -> Unit,
) : BatchDownloadListener {
    override fun onStart() {}

    override fun onResult(result: DownloadResult) {
        onEnd()
    }
}
