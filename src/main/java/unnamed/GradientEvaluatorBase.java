/*
 * An abstract keyframe animation whose keyframe type and output type are the same T.
 */
package unnamed;

import java.util.List;

public abstract class GradientEvaluatorBase<T> extends BaseKeyframeAnimation2<T, T> {
   public GradientEvaluatorBase(List keyframes) {
      super(keyframes);
   }
}
