package unnamed

/** Where the download engine writes its log lines, by priority. */
interface DownloadLogger {
    fun logError(message: String?, throwable: Throwable?)
    fun logWarning(message: String?, throwable: Throwable?)
    fun logInfo(message: String?, throwable: Throwable?)
    fun logDebug(message: String?, throwable: Throwable?)
    fun logVerbose(message: String?, throwable: Throwable?)

    fun info(message: String?, throwable: Throwable?) = logInfo(message, throwable)

    fun error(message: String?, throwable: Throwable?) = logError(message, throwable)

    companion object {
        /** Writes to the app's log until the app sets its own logger. */
        @JvmField
        val DEFAULT: DownloadLogger = object : DownloadLogger {
            private val tree get() = TreeLogger.tag("ZDownload")
            override fun logError(message: String?, throwable: Throwable?) = tree.error(throwable, message.orEmpty())
            override fun logWarning(message: String?, throwable: Throwable?) = tree.warn(throwable, message.orEmpty())
            override fun logInfo(message: String?, throwable: Throwable?) = tree.info(throwable, message.orEmpty())
            override fun logDebug(message: String?, throwable: Throwable?) = tree.debug(throwable, message.orEmpty())
            override fun logVerbose(message: String?, throwable: Throwable?) = tree.debug(throwable, message.orEmpty())
        }

        /** A debug line of the easy downloader. */
        @JvmStatic
        fun log(message: String) = DownloadEventBus.logger.logDebug(message, null)
    }
}
