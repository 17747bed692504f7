/*
 * Sets a Lottie drawable's frame from a progress fraction, deferring the work while the drawable
 * has no composition. Run without a composition, it queues a fresh copy of itself on the
 * drawable's pending tasks; otherwise it interpolates between the start and end frames.
 */
package unnamed;

import com.bramenia.lottie.LottieComposition;

public final class LottieProgressTask implements LottieAnimationDrawable.PendingTask {
    public final LottieAnimationDrawable drawable;
    public final float progress;

    public LottieProgressTask(LottieAnimationDrawable lottieAnimationView, float progress) {
        this.drawable = lottieAnimationView;
        this.progress = progress;
    }

    @Override
    public final void run() {
        LottieAnimationDrawable lottieAnimationView = this.drawable;
        LottieComposition lottieComposition = lottieAnimationView.composition;
        float f = this.progress;
        if (lottieComposition == null) {
            // Retried once the composition has been loaded.
            lottieAnimationView.pendingTasks.add(new LottieProgressTask(lottieAnimationView, f));
        } else {
            // The int cast truncates the interpolated frame toward zero, so 24.9 becomes frame 24.
            lottieAnimationView.setFrame((int) PointUtils.lerp(lottieComposition.startFrame, lottieComposition.endFrame, f));
        }
    }
}
