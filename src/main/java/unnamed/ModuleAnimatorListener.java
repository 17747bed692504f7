/*
 * Animator listener that ties a suspended coroutine to one animation of an
 * AiOralStudentModuleView: when the animation ends, the animator is dropped from the view's
 * running list and the coroutine resumes with Unit.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.zebra.android.ai.oral.view.AiOralStudentModuleView;

import kotlinx.coroutines.CancellableContinuationImpl;

public final class ModuleAnimatorListener implements Animator.AnimatorListener {
    public final AiOralStudentModuleView moduleView;
    public final ValueAnimator animator;
    public final CancellableContinuationImpl continuation;

    public ModuleAnimatorListener(AiOralStudentModuleView aiOralStudentModuleView, ValueAnimator valueAnimator, CancellableContinuationImpl cancellableContinuationImpl) {
        this.moduleView = aiOralStudentModuleView;
        this.animator = valueAnimator;
        this.continuation = cancellableContinuationImpl;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // Removes the stored animator, not the argument; on Android cancel() also calls
        // onAnimationEnd, so a cancelled animation resumes the coroutine too.
        moduleView.runningAnimators.remove(this.animator);
        ContinuationHelper.safeResume(continuation, UnitResult.INSTANCE);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
