package unnamed

import android.animation.ValueAnimator
import android.view.View
import com.zebra.android.ai.oral.view.AiOralWebAppModuleView
import kotlinx.coroutines.CancellableContinuation

/**
 * Sets the view's alpha to each value of the module view's fade; once the waiting caller is gone
 * (cancelled), the fade is cancelled too.
 */
class AlphaUpdateListener(
    private val continuation: CancellableContinuation<Unit>,
    private val moduleView: AiOralWebAppModuleView,
    private val animator: ValueAnimator,
    private val view: View,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (!continuation.isActive) {
            animator.cancel()
            return
        }
        view.alpha = animation.animatedValue as Float
    }
}
