package unnamed

import android.os.Handler
import android.os.Looper

/** A one-shot countdown on the main thread: [onTimeout] runs when [start]'s countdown ends without a [stop]. */
class CountdownTimer(private val millis: Long) {
    var onTimeout: (() -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private val fire = Runnable { onTimeout?.invoke() }

    /** Starts the countdown again from the full time. */
    fun start() {
        handler.removeCallbacks(fire)
        handler.postDelayed(fire, millis)
    }

    fun stop() {
        handler.removeCallbacks(fire)
    }
}
