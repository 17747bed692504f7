package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Calls callback on the main thread every intervalMs milliseconds between start and stop, to
 * report playback progress.
 */
class ProgressTimer(private val intervalMs: Long) {
    @JvmField
    var callback: (() -> Any?)? = null
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            callback?.invoke()
            handler.postDelayed(this, intervalMs)
        }
    }

    fun start() {
        if (running) return
        running = true
        handler.postDelayed(tick, intervalMs)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }
}
