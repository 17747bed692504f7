/*
 * Keyframe animation that turns shape path data keyframes into Path values; createAnimatable wraps
 * this animation's keyframe list in a ShapePathAnimation.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class PathKeyframeAnimation extends BaseKeyframeAnimation3<ShapePathData, Path> {
    @Override
    public final AnimationCallbacks<ShapePathData, Path> createAnimatable() {
        return new ShapePathAnimation(this.keyframes);
    }

    public PathKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
