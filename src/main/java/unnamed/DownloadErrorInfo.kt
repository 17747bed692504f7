package unnamed

/** What went wrong with a download: the HTTP status (0 without one) and a message. */
class DownloadErrorInfo(@JvmField val code: Int, @JvmField val message: String)
