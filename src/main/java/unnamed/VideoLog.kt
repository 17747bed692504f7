/*
 * Writes info, warning and error lines to the Android log, all under the one VideoView tag.
 */
package unnamed

import android.util.Log

/**
 * Log lines of the video views.
 */
object VideoLog {
    private const val TAG = "VideoView"

    @JvmStatic
    fun i(message: String) {
        Log.i(TAG, message)
    }

    @JvmStatic
    fun w(message: String) {
        Log.w(TAG, message)
    }

    @JvmStatic
    fun e(message: String) {
        Log.e(TAG, message)
    }
}
