package unnamed

/** Whether a download task starts as soon as it is made, or when its owner starts it. */
sealed class DownloadStartMode {
    object Immediately : DownloadStartMode()
    object Manually : DownloadStartMode()
}
