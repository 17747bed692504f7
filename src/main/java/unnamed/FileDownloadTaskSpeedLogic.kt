package unnamed

/** Works out a batch's download speed from the bytes that came and the time they took. */
class FileDownloadTaskSpeedLogic {
    private var bytes = 0L
    private var millis = 0L

    @Synchronized
    fun record(byteCount: Long, elapsedMillis: Long) {
        bytes += byteCount
        millis += elapsedMillis
    }

    /** Bytes per second so far; 0 before anything came. */
    @get:Synchronized
    val bytesPerSecond: Float
        get() = if (millis > 0) bytes * 1000f / millis else 0f
}
