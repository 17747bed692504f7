/*
 * Routes one ValueAnimator's frame updates to one of two targets, chosen by kind.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.KeyEvent
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import com.zebra.android.ai.oral.activity.AiOralLiveActivity

/**
 * 动画更新分派器，按 [kind] 选择要更新的目标。
 */
class AnimationUpdateDispatcher(
    @JvmField val target: KeyEvent.Callback,
    @JvmField val kind: Int
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // With kind 0, target must be an AiOralLiveActivity and the animated Float becomes the top
        // container's alpha. Any other kind needs a DrawerLayout and passes the animation to
        // DrawerLayoutUtils.a. A mismatched target throws ClassCastException on the first frame.
        when (kind) {
            0 -> {
                (target as AiOralLiveActivity).binding.dynamicTopContainer.alpha = animation.animatedValue as Float
            }
            else -> DrawerLayoutUtils.a(target as DrawerLayout, animation)
        }
    }
}
