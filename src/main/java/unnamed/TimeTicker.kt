/*
 * Posts a self-repeating runnable on the main looper; start schedules the first tick one interval
 * later, not at once.
 */
package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Calls onTick on the main thread every interval milliseconds between start and stop.
 */
class TimeTicker(private val interval: Long) {
    var onTick: (() -> Unit)? = null
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private val tick = object : Runnable {
        override fun run() {
            // If onTick itself calls stop, the runnable is re-posted just after it; this check
            // ends that last run.
            if (!running) return
            onTick?.invoke()
            handler.postDelayed(this, interval)
        }
    }

    fun start() {
        // Ignoring a repeated start keeps a second copy of tick from being posted, which would
        // double the tick rate.
        if (running) return
        running = true
        handler.postDelayed(tick, interval)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }
}
