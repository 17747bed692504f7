/*
 * Copies each animation frame's value onto the alpha of the activity's dynamic top container, so
 * the animator must produce Float values.
 */
package unnamed

import android.animation.ValueAnimator
import com.zebra.android.ai.oral.activity.AiOralAgentActivity

public final class DynamicTopAlphaListener(val activity: AiOralAgentActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val dynamicTopContainer = activity.binding.dynamicTopContainer
        val animatedValue = animator.animatedValue as Float
        dynamicTopContainer.alpha = animatedValue
    }
}
