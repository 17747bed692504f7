/*
 * Animator listener that acts only on cancel: it logs the cancel and takes its own animator out of
 * the view's animators collection. End, repeat and start do nothing, so an animation that finishes
 * normally is not removed here.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

import com.zebra.android.ai.oral.view.AiOralStudentModuleView;

public final class AlphaAnimationCancelListener implements Animator.AnimatorListener {
    public final AiOralStudentModuleView view;
    public final ValueAnimator animator;

    public AlphaAnimationCancelListener(AiOralStudentModuleView view, ValueAnimator animator) {
        this.view = view;
        this.animator = animator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        AiOralStudentModuleView view = this.view;
        view.getClass();
        LogUtils.INSTANCE.forTarget(view).log("cancel alpha animation by doOnCancel");
        // Removes the animator given at construction; the callback's own argument is not used.
        view.animators.remove(this.animator);
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
