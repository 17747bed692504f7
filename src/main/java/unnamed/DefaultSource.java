/*
 * Animatable integer source whose base class gets either the single value 100 or a keyframe list;
 * createSource turns the keyframes into an integer animator.
 */
package unnamed;

import java.util.List;

public final class DefaultSource extends AnimatableSourceBase {
    public DefaultSource() {
        super(Integer.valueOf(100));
    }

    public DefaultSource(List list) {
        super(list);
    }

    @Override
    public final KeyframeAnimator<Integer, Integer> createSource() {
        return new IntKeyframeAnimator((List) keyframes);
    }
}
