/*
 * Bridges the end of a ValueAnimator to a suspended coroutine. When the animation ends, the
 * animator is dropped from the view's list of running animators and the waiting continuation is
 * resumed with Unit.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.zebra.android.ai.oral.view.AiOralWebAppModuleView;

import kotlinx.coroutines.CancellableContinuation;

public final class AnimationCompletionListener implements Animator.AnimatorListener {
    public final AiOralWebAppModuleView view;
    public final ValueAnimator animator;
    public final CancellableContinuation continuation;

    public AnimationCompletionListener(AiOralWebAppModuleView aiOralWebAppModuleView, ValueAnimator valueAnimator, CancellableContinuation cancellableContinuationImpl) {
        this.view = aiOralWebAppModuleView;
        this.animator = valueAnimator;
        this.continuation = cancellableContinuationImpl;
    }

    /**
     * Cancel needs no work of its own, because Android calls onAnimationEnd after
     * onAnimationCancel, and that callback does the cleanup and resume.
     */
    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // The animator is removed before resuming, so the view's list holds only animators still
        // playing by the time the waiting code continues.
        this.view.runningAnimators.remove(this.animator);
        StackTraceUtils.resumeIfActive(this.continuation, kotlin.Unit.INSTANCE);
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
    }
}
