/*
 * Computes the integer value of a keyframe at a given progress for the keyframe animation base
 * class. A non-null valueCallback result wins; otherwise the start and end values go through
 * interpolateArgb.
 */
package unnamed;

import java.util.List;

public final class IntegerKeyframeAnimation2 extends BaseKeyframeAnimation {
  public IntegerKeyframeAnimation2(List keyframes) {
    super(keyframes);
  }

  public final int interpolateValue(Keyframe keyframe, float progress) {
    // Both ends must be present; a keyframe missing either throws instead of producing a value.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    } else {
      Integer startValue = (Integer) keyframe.startValue;
      int startInt = startValue;
      Integer endValue = (Integer) keyframe.endValue;
      int endInt = endValue;

      ValueCallback2 valueCallback = this.valueCallback;
      if (valueCallback != null) {
        this.getLinearProgress();
        Integer value =
            (Integer) valueCallback.getValue(startValue, endValue);
        if (value != null) {
          return value;
        }
      }

      // Progress is clamped first, so 1.3 is treated as 1.0 and -0.2 as 0.0.
      return StudentVadStatusUseCase.interpolateArgb(
          PointUtils.clamp(progress, 0.0F, 1.0F), startInt, endInt);
    }
  }

  @Override
  public Object getValue(Keyframe keyframe, float progress) {
    return this.interpolateValue(keyframe, progress);
  }
}
