package unnamed

/** The download engine's shared settings: its logger and its event source. */
class DownloadStateHolder {
    @Volatile
    var logger: DownloadLogger = DownloadLogger.DEFAULT

    @Volatile
    var instance: DownloadEventSource? = null

    val lock = Any()
}
