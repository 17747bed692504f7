package unnamed

/** Tells what the download engine does, line by line. */
interface DownloadEventSource {
    fun log(message: String?, throwable: Throwable?)
}

/** Writes the engine's events to its logger as debug lines. */
class DefaultDownloadEventSource : DownloadEventSource {
    override fun log(message: String?, throwable: Throwable?) {
        DownloadEventBus.logger.logDebug(message, throwable)
    }
}
