/*
 * Holds three PointF values. The no-argument constructor creates three new points, each at the
 * origin. The other constructor keeps the given point objects as they are.
 */
package unnamed;

import android.graphics.PointF;

import androidx.annotation.RestrictTo;

@RestrictTo({RestrictTo.Scope.LIBRARY})
public final class PointFTriple {
    public final PointF first;
    public final PointF second;
    public final PointF third;

    public PointFTriple() {
        this.first = new PointF();
        this.second = new PointF();
        this.third = new PointF();
    }

    public PointFTriple(PointF pointF, PointF pointF2, PointF pointF3) {
        this.first = pointF;
        this.second = pointF2;
        this.third = pointF3;
    }
}
