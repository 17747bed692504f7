/*
 * Groups the optional animated properties of a transform in one immutable holder: anchor and
 * position, scale and rotation, skew, and three opacity values. Any property may be null. As a
 * ContentFactory, createContent yields null for every host and layer.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.Nullable;

public final class AnimatableTransform implements ContentFactory {
    @Nullable
    public final AnimatablePoint anchorPoint;
    @Nullable
    public final AnimatableValue<PointF, PointF> position;
    @Nullable
    public final AnimatableScale scale;
    @Nullable
    public final AnimatableFloat rotation;
    @Nullable
    public final AnimatableInteger opacity;

    @Nullable
    public final AnimatableFloat skew;

    @Nullable
    public final AnimatableFloat skewAngle;

    @Nullable
    public final AnimatableFloat startOpacity;

    @Nullable
    public final AnimatableFloat endOpacity;

    public AnimatableTransform() {
        // Passes null in all nine slots, giving a transform with every property absent.
        this(null, null, null, null, null, null, null, null, null);
    }

    /**
     * Arguments map in order: s to scale, r to rotation, o to opacity, sk to skew, sa to
     * skewAngle, so to startOpacity and eo to endOpacity.
     */
    public AnimatableTransform(@Nullable AnimatablePoint anchorPoint, @Nullable AnimatableValue<PointF, PointF> position, @Nullable AnimatableScale s, @Nullable AnimatableFloat r, @Nullable AnimatableInteger o,
                               @Nullable AnimatableFloat sk, @Nullable AnimatableFloat sa, @Nullable AnimatableFloat so, @Nullable AnimatableFloat eo) {
        this.anchorPoint = anchorPoint;
        this.position = position;
        this.scale = s;
        this.rotation = r;
        this.opacity = o;
        this.skew = sk;
        this.skewAngle = sa;
        this.startOpacity = so;
        this.endOpacity = eo;
    }

    @Nullable
    @Override
    public final Layer createContent(LottieDrawableHost lottieDrawable, com.bramenia.lottie.model.layer.a baseLayer) {
        return null;
    }
}
