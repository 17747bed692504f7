/*
 * Holds a list of path keyframes and builds a PathAnimatable from that list when asked for an
 * animatable.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public final class PathKeyframe2 extends DatabaseBase {
    @Override
    public final BaseKeyframeAnimation2<Keyframe3, Path> createAnimatable() {
        return new PathAnimatable((List) this.keyframes);
    }

    public PathKeyframe2(List list) {
        super(list);
    }
}
