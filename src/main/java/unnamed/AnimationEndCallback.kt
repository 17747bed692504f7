package unnamed

import android.view.animation.Animation

/**
 * Forwards only the end event; start and repeat do nothing.
 */
class AnimationEndCallback(private val callback: (Animation) -> Unit) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        callback(animation)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
