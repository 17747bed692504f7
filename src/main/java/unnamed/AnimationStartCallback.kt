/*
 * Adapts a lambda to Animation.AnimationListener, passing on only start events with the started
 * animation and ignoring end and repeat.
 */
package unnamed

import android.view.animation.Animation

class AnimationStartCallback(private val callback: (Animation) -> Unit) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {
        callback(animation)
    }

    override fun onAnimationEnd(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}
}
