/*
 * Describes one animation keyframe: start and end values, the frame where it begins and optionally
 * ends, an interpolator, and two path control points. getStartProgress and getEndProgress turn
 * frames into fractions of the composition's frame span. They cache the results in fields that use
 * Float.MIN_VALUE to mean "not computed yet".
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieComposition;

public class Keyframe2<T> {
    public float endProgress;
    @Nullable
    public Float endFrame;
    @Nullable
    public final T endValue;
    @Nullable
    public final Interpolator interpolator;
    public float startProgress;
    public final float startFrame;
    @Nullable
    public final LottieComposition composition;
    public PointF pathCp1;
    public PointF pathCp2;
    @Nullable
    public final T startValue;

    public Keyframe2(LottieComposition lottieComposition, @Nullable T startValue, @Nullable T endValue, @Nullable Interpolator interpolator, float startFrame, @Nullable Float endFrame) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;
        this.composition = lottieComposition;
        this.startValue = startValue;
        this.endValue = endValue;
        this.interpolator = interpolator;
        this.startFrame = startFrame;
        Float f3 = endFrame;
        this.endFrame = f3;
    }

    /**
     * Builds a constant keyframe with no composition, so its progress always spans 0 to 1 and its
     * start and end values are the same object.
     */
    public Keyframe2(T value) {
        this.startProgress = Float.MIN_VALUE;
        this.endProgress = Float.MIN_VALUE;
        this.pathCp1 = null;
        this.pathCp2 = null;
        this.composition = null;
        this.startValue = value;
        this.endValue = value;
        this.interpolator = null;
        this.startFrame = Float.MIN_VALUE;
        this.endFrame = Float.valueOf(Float.MAX_VALUE);
    }

    public final float getStartProgress() {
        if (this.composition == null) {
            return 0.0f;
        }
        if (this.startProgress == Float.MIN_VALUE) {
            // With j = 0 and k = 100, a startFrame of 25 gives 0.25. The value is computed once
            // and then reused.
            this.startProgress = (this.startFrame - this.composition.j) / (this.composition.k - this.composition.j);
        }
        return this.startProgress;
    }

    public final float getEndProgress() {
        if (this.composition == null) {
            return 1.0f;
        }
        if (this.endProgress == Float.MIN_VALUE) {
            // A missing endFrame makes the keyframe run to the end, which is progress 1.
            if (this.endFrame == null) {
                this.endProgress = 1.0f;
            } else {
                // The frame length is added to the start progress: startFrame 25 and endFrame 50
                // over a span of 100 give 0.25 + 0.25 = 0.5.
                this.endProgress = getStartProgress() + ((this.endFrame.floatValue() - this.startFrame) / (this.composition.k - this.composition.j));
            }
        }
        return this.endProgress;
    }

    @Override
    public final String toString() {
        // Progress values and control points are left out of the text.
        StringBuilder sb = new StringBuilder();
        sb.append("Keyframe{startValue=");
        sb.append(this.startValue);
        sb.append(", endValue=");
        sb.append(this.endValue);
        sb.append(", startFrame=");
        sb.append(this.startFrame);
        sb.append(", endFrame=");
        sb.append(this.endFrame);
        sb.append(", interpolator=");
        sb.append(this.interpolator);
        sb.append('}');
        return sb.toString();
    }
}
