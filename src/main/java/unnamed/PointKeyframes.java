/*
 * Keyframe animation over PointF values; createAnimation wraps the keyframe list in a
 * SingleResult.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class PointKeyframes extends BaseKeyframeAnimation3<PointF, PointF>
{
    public PointKeyframes(final List list) {
        super(list);
    }
    
    @Override
    public final AnimationCallbacks<PointF, PointF> createAnimation() {
        return new SingleResult(this.keyframes);
    }
}
