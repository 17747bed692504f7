package unnamed

/**
 * Told how a pre-download run goes: its start (with the count it needs), each file that came,
 * progress, the end or an error. [page] is the page it runs on, [times] the runs so far.
 */
open class DownloadEventListener {
    @JvmField
    var page: String = ""

    @JvmField
    var sessionId: String = ""

    @JvmField
    var startTime: Long = 0L

    @JvmField
    var total: Int = 0

    @JvmField
    var times: Int = 0

    @JvmField
    var isBackground: Boolean = false

    open fun onStart(needCount: Int) {}

    open fun onStop() {}

    open fun onFileDownloaded(bytes: Long) {}

    fun onDownloadSuccess(size: Long) = onFileDownloaded(size)

    open fun reportProgress(duration: Long, size: Long, count: Int) {}

    open fun onDone() {}

    open fun onError(errInfo: String) {}
}
