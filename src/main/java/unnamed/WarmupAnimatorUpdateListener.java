/*
 * Binds an image view, its index and the module view so that every frame of a ValueAnimator
 * forwards them, with the animator, to WarmupModuleView.onBlinkSpurtAnimationUpdate. The
 * references stay strong for as long as the animator holds this listener.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.ImageView;

import com.vallenix.zebra.live.module.oral.warmup.WarmupModuleView;

public final class WarmupAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ImageView imageView;
    public final int index;
    public final WarmupModuleView view;

    public WarmupAnimatorUpdateListener(WarmupModuleView warmupModuleView, ImageView imageView, int index) {
        this.imageView = imageView;
        this.index = index;
        this.view = warmupModuleView;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        WarmupModuleView.onBlinkSpurtAnimationUpdate(this.imageView, this.index, this.view, valueAnimator);
    }
}
