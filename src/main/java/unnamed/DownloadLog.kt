package unnamed

/** The log of the easy downloader. */
object DownloadLog {
    private const val TAG = "ZBEasyDownloader"

    fun info(message: String) = Logger3.tag(TAG).info(message)

    fun error(message: String, throwable: Throwable) = Logger3.tag(TAG).error(throwable, message)
}
