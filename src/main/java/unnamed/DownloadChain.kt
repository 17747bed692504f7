package unnamed

import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadUri

/** One downloaded uri as it passes the pre-download interceptors, each in turn. */
class DownloadChain(@JvmField val uri: PreDownloadUri, private val taskInfo: DownloadTaskInfo) {
    fun getTaskInfo(): DownloadTaskInfo = taskInfo

    /** The uri's outcome so far, for an interceptor that goes on from it. */
    fun proceed(): DownloadTaskInfo = taskInfo
}
