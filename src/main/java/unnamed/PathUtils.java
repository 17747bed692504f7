/*
 * Static drawing helpers that share per-thread scratch objects: a PathMeasure, two Paths and a
 * four-float array. Repeated calls on a thread reuse these instead of allocating, and threads
 * never see each other's copies. The trimming routine changes the caller's path in place and calls
 * ReferenceCounter.decrement on every exit, as does the layer-saving routine. The density value is
 * read once and cached in a static field.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.io.Closeable;

public final class PathUtils {
    public static final ThreadLocal PATH_MEASURE = new PathMeasureLocal();
    public static final ThreadLocal PATH_SCRATCH = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal PATH_SEGMENT = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new Path();
        }
    };
    public static final ThreadLocal MATRIX_POINTS = new ThreadLocal() {
        @Override
        public final Object initialValue() {
            return new float[4];
        }
    };
    /**
     * The point (√2/2, √2/2) lies at distance 1 from the origin.
     */
    public static final float UNIT_DIAGONAL = (float) (Math.sqrt(2.0D) / 2.0D);
    /**
     * -1 is the sentinel for "not read yet".
     */
    public static float cachedDensity = -1.0F;
    
    /**
     * start and end are fractions of the path length and trimOffset shifts both of them; the
     * trimmed result replaces the contents of path.
     */
    public static final void trimPath(Path path, float start, float end, float trimOffset) {
        PathMeasure pm = (PathMeasure) PATH_MEASURE.get();
        Path staging = (Path) PATH_SCRATCH.get();
        Path segment = (Path) PATH_SEGMENT.get();
        pm.setPath(path, false);
        float len = pm.getLength();
        // A range running from 1 to 0 leaves the path unchanged.
        if(start == 1.0F && end == 0.0F) {
            ReferenceCounter.decrement();
            return;
        }
        // Paths shorter than one unit, and ranges covering the whole length (end minus start
        // within 0.01 of 1), are left untouched.
        if(!(len < 1.0F) && !(Math.abs(end - start - 1.0F) < 0.01D)) {
            // Example: with len 100, start 0.2, end 0.6 and offset 0.5, left becomes 70 and right
            // becomes 110.
            float start1 = start * len;
            float end1 = end * len;
            float left = Math.min(start1, end1);
            float right = Math.max(start1, end1);
            float offset = trimOffset * len;
            left += offset;
            right += offset;
            // Both ends are passed through floorMod with the length only when both lie at or past
            // the end; a single overrun is handled by the wrap below instead.
            if(left >= len && right >= len) {
                left = PointUtils.floorMod(left, len);
                right = PointUtils.floorMod(right, len);
            }
            
            if(left < 0.0F) {
               left = PointUtils.floorMod(left, len);
            }
            
            if(right < 0.0F) {
               right = PointUtils.floorMod(right, len);
            }
            
            // Equal endpoints mean an empty selection, so the path is cleared.
            if(left == right) {
                path.reset();
                ReferenceCounter.decrement();
                return;
            }
            // Moving left back by one length makes it negative, which marks a range that wraps
            // past the path's start.
            if(left >= right) {
              left -= len;
            }
            
            staging.reset();
            // getSegment pins its distances to 0..len, so this pass copies only the in-range part.
            // With left 70 and right 110 on len 100, it copies 70..100, and the branch below adds
            // 0..10.
            pm.getSegment(left, right, staging, true);
            if(right > len) {
                segment.reset();
                pm.getSegment(0.0F, right % len, segment, true);
                staging.addPath(segment);
            } else if(left < 0.0F) {
                segment.reset();
                pm.getSegment(len + left, len, segment, true);
                staging.addPath(segment);
            }
            
            // The result is copied into the caller's path, so staging remains this thread's
            // scratch buffer.
            path.set(staging);
            ReferenceCounter.decrement();
            return;
        }
        ReferenceCounter.decrement();
    }
    
    public static final void closeQuietly(Closeable closeable) {
        // A null argument is ignored. Runtime exceptions propagate, while checked exceptions from
        // close are swallowed.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (RuntimeException rethrown) {
                throw rethrown;
            } catch (Exception ignored) {
            }
        }
    }
    
    public static final float getDensity() {
        // Density comes from the system resources on the first call, and later calls reuse the
        // cached value.
        if (cachedDensity == -1.0F) {
            cachedDensity = Resources.getSystem().getDisplayMetrics().density;
        }
        return cachedDensity;
    }
    
    public static final float matrixScale(Matrix matrix) {
        float[] mappedPoints = (float[]) MATRIX_POINTS.get();
        mappedPoints[0] = 0.0F;
        mappedPoints[1] = 0.0F;
        mappedPoints[3] = UNIT_DIAGONAL;
        mappedPoints[2] = mappedPoints[3];
        // Maps the origin and a unit-length vector. The mapped length is 1 for the identity, 3 for
        // a uniform scale of 3, and about 1.58 for an x-only scale of 2.
        matrix.mapPoints(mappedPoints);
        return (float) Math.hypot(mappedPoints[2] - mappedPoints[0], mappedPoints[3] - mappedPoints[1]);
    }
    
    public static final Bitmap scaleBitmap(Bitmap input, int width, int height) {
        // An already-matching bitmap is returned as is; otherwise the input is recycled, so
        // callers must stop using it.
        if (input.getWidth() == width && input.getHeight() == height) {
            return input;
        }
        Bitmap output = Bitmap.createScaledBitmap(input, width, height, true);
        input.recycle();
        return output;
    }
    
    public static final void saveLayerInBounds(Canvas canvas, RectF bounds, Paint paint) {
        // The save count returned by saveLayer is discarded.
        canvas.saveLayer(bounds, paint);
        ReferenceCounter.decrement();
    }
}
