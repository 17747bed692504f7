package unnamed

/** Decides when a download may run: at most [maxConcurrent] at once. */
interface DownloadDispatcher {
    suspend fun <T> dispatch(maxConcurrent: Int, block: suspend () -> T): T
}
