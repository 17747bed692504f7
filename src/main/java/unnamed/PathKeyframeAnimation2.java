/*
 * Moves a point along a keyframe's path: for a given progress it returns the position at that
 * fraction of the path's length. A keyframe with no path yields its start value, and a value
 * callback that returns a point takes the place of the path position.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PointF;

import java.util.ArrayList;

public final class PathKeyframeAnimation2 extends BaseKeyframeAnimation {
    public final PointF point = new PointF();
    public final float[] pos = new float[2];
    public final PathMeasure pathMeasure;
    public PathKeyframe lastPath;

    public PathKeyframeAnimation2(ArrayList keyframes) {
        super(keyframes);
        this.pathMeasure = new PathMeasure();
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        PathKeyframe pathKeyframe = (PathKeyframe) keyframe;
        Path path = pathKeyframe.path;
        if (path == null) {
            return keyframe.startValue;
        }
        ValueCallback2 valueCallback2 = this.valueCallback;
        if (valueCallback2 != null) {
            Object value = pathKeyframe.endValue;
            getLinearProgress();
            PointF pointF = (PointF) valueCallback2.getValueInternal(pathKeyframe.startValue, value);
            if (pointF != null) {
                return pointF;
            }
        }
        // The PathMeasure is reset only when the keyframe changes, so frames on the same path
        // reuse its measured length.
        if (this.lastPath != pathKeyframe) {
            this.pathMeasure.setPath(path, false);
            this.lastPath = pathKeyframe;
        }
        PathMeasure pathMeasure = this.pathMeasure;
        // Example: on a path 200 units long, a progress of 0.25 gives the point 50 units along it.
        float length = pathMeasure.getLength() * progress;
        float[] pos = this.pos;
        pathMeasure.getPosTan(length, pos, null);
        PointF point = this.point;
        // The same PointF is returned on every call, so a caller must copy it to keep the value.
        point.set(pos[0], pos[1]);
        return point;
    }
}
