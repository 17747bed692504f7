/*
 * Computes integer values between keyframes. An installed value callback can override the result;
 * otherwise the value is interpolated linearly.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class IntegerKeyframeAnimation extends KeyframeAnimationBase {
    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValue(KeyframeEntry keyframe, float f) {
        return getIntValue(keyframe, f);
    }

    public final int getIntValue(KeyframeEntry<Integer> keyframe, float f) {
        // Both ends must be present, otherwise the method throws IllegalStateException.
        if (keyframe.startValue != null && keyframe.endValue != null) {
            KeyframeValueCallback<Integer> valueCallback = this.valueCallback;
            Object obj2 = keyframe.startValue;
            if (valueCallback != null) {
                keyframe.interpolator.getClass();
                Object obj3 = keyframe.endValue;
                getProgress();
                Integer num = (Integer) valueCallback.computeValue(obj2, obj3);
                // A null callback result falls through to the normal interpolation.
                if (num != null) {
                    return num.intValue();
                }
            }
            // 784923401 marks a cached int value that is not set yet
            if (keyframe.startIntValue == 784923401) {
                keyframe.startIntValue = ((Integer) obj2).intValue();
            }
            // Each end is unboxed once and cached on the keyframe for later frames.
            int i = keyframe.startIntValue;
            if (keyframe.endIntValue == 784923401) {
                keyframe.endIntValue = keyframe.endValue.intValue();
            }
            int i2 = keyframe.endIntValue;
            PointF pointF = PointUtils.TEMP_POINT;
            // Linear step truncated toward zero: start 10, end 20, f 0.25 gives 12.5, cast to 12;
            // start 20, end 10 at the same f gives 17.5, cast to 17.
            return (int) (f * (i2 - i) + i);
        }
        throw new IllegalStateException("Missing values for keyframe.");
    }
}
