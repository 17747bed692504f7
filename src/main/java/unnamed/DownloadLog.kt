package unnamed

/** The log of the easy downloader. */
object DownloadLog {
    private const val TAG = "ZBEasyDownloader"

    fun info(message: String) = TreeLogger.tag(TAG).info(message)

    fun error(message: String, throwable: Throwable) = TreeLogger.tag(TAG).error(throwable, message)
}
