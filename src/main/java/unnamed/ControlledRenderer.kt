package unnamed

import app.rive.runtime.kotlin.controllers.RiveFileController
import app.rive.runtime.kotlin.core.RendererType
import app.rive.runtime.kotlin.renderers.RiveArtboardRenderer

/**
 * A Rive artboard renderer that plays at [speed] and, with a [maxFps], advances the animation at
 * most once per frame interval of [frameTiming] (the elapsed time of skipped frames is kept and
 * played with the next one).
 */
class ControlledRenderer(
    trace: Boolean,
    type: RendererType,
    controller: RiveFileController,
) : RiveArtboardRenderer(trace, type, controller) {

    @Volatile
    var speed: Float = 1f

    var maxFps: Int? = null

    var frameTiming: FrameTiming = FrameTiming(null)

    override fun advance(elapsed: Float) {
        val (step, play) = synchronized(frameLock) {
            val timing = frameTiming
            val interval = timing.frameIntervalNanos ?: return@synchronized elapsed to true
            timing.progress += elapsed * 1e9
            if (timing.progress < interval) return@synchronized 0f to false
            val due = (timing.progress / 1e9).toFloat()
            timing.progress = 0.0
            due to true
        }
        if (play) super.advance(step * speed)
    }
}
