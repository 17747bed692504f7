/*
 * A keyframe animation over DocumentData that never interpolates: for any progress it returns the
 * keyframe's start value, cast to DocumentData.
 */
package unnamed;

import com.bramenia.lottie.model.DocumentData;

import java.util.List;

public final class DocumentKeyframeAnimation extends KeyframeValueAnimation {
   @Override
   public final Object getValue(AnimationKeyframe keyframe, float progress) {
      return (DocumentData)keyframe.startValue;
   }

   public DocumentKeyframeAnimation(List keyframes) {
      super(keyframes);
   }
}
