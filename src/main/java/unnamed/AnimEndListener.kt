package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Runs onEnd once the animation it listens to ends. */
class AnimEndListener(private val onEnd: () -> Unit) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        onEnd()
    }
}
