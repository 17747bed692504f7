package unnamed

import android.os.Handler

/**
 * Posted when a player starts buffering; if it is still pending after the threshold, the playback
 * failed to load and onError hears of it.
 */
class TimeoutTask(
    private val onError: (Int, String) -> Unit,
    private val thresholdMs: Long,
    private val handler: Handler,
) : Runnable {
    override fun run() {
        onError(ERROR_TIMEOUT, "buffering longer than $thresholdMs ms")
    }

    companion object {
        const val ERROR_TIMEOUT = -110
    }
}
