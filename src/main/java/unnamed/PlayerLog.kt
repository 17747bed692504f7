package unnamed

import android.util.Log

/**
 * Log lines of the Exo player, and the reporter that records its playback errors.
 */
object PlayerLog {
    private const val TAG = "ZBExoPlayer"

    @JvmStatic
    fun log(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun warn(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun reporter(): ErrorReporter = ErrorReporter

    object ErrorReporter {
        fun report(error: Throwable) {
            Log.e(TAG, "player error", error)
        }

        fun reportWithUrl(error: Throwable, message: String) {
            Log.e(TAG, "player error, $message", error)
        }
    }
}
