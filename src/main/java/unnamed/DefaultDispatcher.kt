package unnamed

import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/** Runs downloads in arrival order, no more at once than the first caller's limit. */
object DefaultDispatcher : DownloadDispatcher {
    @Volatile
    private var permits: Semaphore? = null

    override suspend fun <T> dispatch(maxConcurrent: Int, block: suspend () -> T): T {
        val semaphore = permits ?: synchronized(this) { permits ?: Semaphore(maxConcurrent).also { permits = it } }
        return semaphore.withPermit { block() }
    }
}
