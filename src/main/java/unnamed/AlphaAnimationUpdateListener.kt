/*
 * Applies each frame of a float ValueAnimator to a view's alpha, and cancels the animator on the
 * first frame after the awaiting coroutine's continuation is cancelled.
 */
package unnamed

import android.animation.ValueAnimator
import android.view.View
import com.zebra.android.ai.oral.view.AiOralStudentModuleView
import kotlinx.coroutines.CancellableContinuation

class AlphaAnimationUpdateListener(
    val continuation: CancellableContinuation<Boolean>,
    val moduleView: AiOralStudentModuleView,
    val alphaValueAnimator: ValueAnimator,
    val view: View,
) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (this.continuation.isCancelled()) {
            BizLoggable.instance.logger(moduleView).info("cancel alpha animation by continuation cancel")
            alphaValueAnimator.cancel()
            return
        }

        // The cast requires a float animator, such as one built with ofFloat.
        val alpha = animation.getAnimatedValue() as Float
        view.alpha = alpha
    }
}
