/*
 * Interpolates Integer keyframe values for a gradient animation, either by blending the two ends
 * with AppApmHelper.blendColor or through a registered value callback.
 */
package unnamed;

import java.util.List;

public final class IntegerKeyframeAnimation3 extends GradientEvaluatorBase {

  public IntegerKeyframeAnimation3(List list) {
    super(list);
  }

  @Override
  public final Object getValueInternal(Keyframe2 keyframe, float keyframeProgress) {
    // Both ends are required; a keyframe missing either throws instead of blending against null.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    Integer startValue = (Integer) keyframe.startValue;
    Integer endValue = (Integer) keyframe.endValue;

    // A registered callback replaces the built-in blend and receives only the start and end
    // values, not the keyframe progress.
    if (valueCallback != null) {
      getCurrentProgress();
      return valueCallback.getValue(startValue, endValue);
    } else {
      return AppApmHelper.blendColor(keyframeProgress, startValue, endValue);
    }
  }

}
