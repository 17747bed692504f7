// Stand-in for rive-android's LinearAnimationInstance (Rive's renderer is not rebuilt): a timeline
// of the file's length that advances and, played once, ends; it draws nothing.
package app.rive.runtime.kotlin.core

class LinearAnimationInstance(override val name: String, private val seconds: Float, private val oneShot: Boolean) :
    PlayableInstance {
    var time = 0f
        private set

    /** Moves the timeline on; false once a one-shot animation has reached its end. */
    fun advance(elapsed: Float): Boolean {
        time += elapsed
        if (time < seconds) return true
        if (oneShot) return false
        time = if (seconds > 0f) time % seconds else 0f
        return true
    }
}
