/*
 * Deferred task that moves an animation view to a point in its composition's frame range set by
 * progress, re-queuing itself on the view while no composition has been loaded.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;

public final class AnimationStarter implements AnimationView.Task {
    public final AnimationView animationView;
    public final float progress;

    public AnimationStarter(AnimationView animationView, float progress) {
        this.animationView = animationView;
        this.progress = progress;
    }

    @Override
    public final void run() {
        AnimationView animationView = this.animationView;
        LottieComposition lottieComposition = animationView.composition;
        float f = this.progress;
        if (lottieComposition == null) {
            // With no composition there is no frame range, so an equivalent task with the same
            // progress is appended to the view's pendingTasks and no frame is set.
            animationView.pendingTasks.add(new AnimationStarter(animationView, f));
        } else {
            // The value from MathUtils.lerp over the composition's j and k with this progress is
            // truncated toward zero by the int cast.
            animationView.setFrame((int) MathUtils.lerp(lottieComposition.j, lottieComposition.k, f));
        }
    }
}
