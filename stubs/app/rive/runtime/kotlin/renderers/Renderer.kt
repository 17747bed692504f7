// Stand-in for rive-android's Renderer (Rive's renderer is not rebuilt): while started it runs a
// frame every 16 ms on the main thread, advancing by the time since the last frame, and stops once
// nothing plays; it draws nothing, so no render context is ever lost.
package app.rive.runtime.kotlin.renderers

import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.rive.runtime.kotlin.core.RendererType

abstract class Renderer(var type: RendererType = RendererType.Rive, val trace: Boolean = false) {
    val frameLock = Any()
    var onRenderContextEvent: ((RenderContextEvent) -> Unit)? = null

    var isPlaying = false
        private set
    private var lastFrameMillis = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val frame = Runnable { doFrame() }

    abstract fun draw()

    abstract fun advance(elapsed: Float)

    /** Whether there is still something to advance after a frame. */
    protected open val keepsPlaying: Boolean get() = true

    fun start() {
        if (isPlaying) return
        isPlaying = true
        lastFrameMillis = SystemClock.uptimeMillis()
        handler.postDelayed(frame, FRAME_MILLIS)
    }

    fun stop() {
        isPlaying = false
        handler.removeCallbacks(frame)
    }

    private fun doFrame() {
        if (!isPlaying) return
        val now = SystemClock.uptimeMillis()
        advance((now - lastFrameMillis) / 1000f)
        lastFrameMillis = now
        draw()
        if (!keepsPlaying) stop() else if (isPlaying) handler.postDelayed(frame, FRAME_MILLIS)
    }

    private companion object {
        const val FRAME_MILLIS = 16L
    }
}
