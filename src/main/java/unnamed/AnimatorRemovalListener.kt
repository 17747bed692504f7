package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.zebra.android.ai.oral.view.AiOralWebAppModuleView

/** Stops the module view tracking its fade once the fade is cancelled. */
class AnimatorRemovalListener(
    private val moduleView: AiOralWebAppModuleView,
    private val animator: Animator,
) : AnimatorListenerAdapter() {
    override fun onAnimationCancel(animation: Animator) {
        moduleView.runningAnimators.remove(animator)
    }
}
