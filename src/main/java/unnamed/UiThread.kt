package unnamed

import android.os.Handler
import android.os.Looper

object UiThread {
    private val handler = Handler(Looper.getMainLooper())

    /** Runs action on the main thread after delayMillis. */
    @JvmStatic
    fun runDelayed(delayMillis: Long, action: () -> Unit) {
        handler.postDelayed(action, delayMillis)
    }
}
