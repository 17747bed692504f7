/*
 * Gives each thread its own PathMeasure, created on the first get from that thread.
 */
package unnamed;

import android.graphics.PathMeasure;

public final class PathMeasureLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return new PathMeasure();
    }
}
