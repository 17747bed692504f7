/*
 * Sends each frame of a ValueAnimator to one of two update helpers, chosen by an integer type, so
 * one listener class serves two animations. The target and payload are stored untyped and cast on
 * every frame.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.widget.ImageView;

import com.vallenix.zebra.live.module.oral.warmup.WarmupModuleView;
import com.google.android.material.internal.ExpandCollapseAnimationHelper;

public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final Object target;
    public final Object payload;

    public AnimationUpdateListener(int type, Object target, Object obj) {
        this.type = type;
        this.target = target;
        this.payload = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Type 0 needs the expand/collapse helper as target and a Rect as payload. Any other type
        // needs the warmup view as target and an ImageView as payload. A wrong pairing throws
        // ClassCastException on the first frame.
        switch (type) {
            case 0:
                ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) this.target, (Rect) this.payload, valueAnimator);
                break;
            default:
                WarmupModuleView.updateImageAnimation((ImageView) this.payload, (WarmupModuleView) this.target, valueAnimator);
                break;
        }
    }
}
