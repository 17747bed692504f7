/*
 * Strokes a path with a linear or radial gradient whose colors, start point and end point are
 * animated. Before each draw it builds a shader from the current animation values and the path
 * bounds, sets it on the base class paint, and lets the base class stroke. Shaders are cached per
 * instance, keyed by the three animation progresses rounded to a fixed number of steps, so
 * repeated frames reuse them.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.collection.LongSparseArray;

import com.airbnb.lottie.model.content.GradientType;

public final class GradientFillContent extends StrokeContentBase {
    public final String name;
    public final GradientType gradientType;
    /**
     * Keyed by cacheKey(), so frames with equal rounded progress share one shader instead of
     * allocating a new one.
     */
    public final LongSparseArray<LinearGradient> linearGradientCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialGradientCache = new LongSparseArray<>();
    /**
     * Reused on every draw and refilled by getBounds to avoid allocating per frame.
     */
    public final RectF gradientBounds = new RectF();
    public final GradientColorAnimation colorStops;
    public final PointAnimation startPoint;
    public final PointAnimation endPoint;
    /**
     * Number of rounding steps for cacheKey, e.g. duration 3200 gives 100. A duration below 32
     * gives 0, so every key becomes 17 and a single shader is reused.
     */
    public final int gradientSize;

    public GradientFillContent(DrawableHost drawable, com.airbnb.lottie.model.layer.a layer, com.airbnb.lottie.model.content.a stroke) {
        super(drawable, layer, stroke.h.toPaintCap(), stroke.i.toPaintJoin(), stroke.j, stroke.d, stroke.g, stroke.k, stroke.l);
        this.name = stroke.a;
        this.gradientType = stroke.b;
        this.gradientSize = (int) (drawable.composition.getDuration() / 32.0f);
        KeyframeAnimation<GradientColors, GradientColors> colorAnimation = stroke.c.createAnimation();
        this.colorStops = (GradientColorAnimation) colorAnimation;
        colorAnimation.addUpdateListener(this);
        layer.a(colorAnimation);
        KeyframeAnimation<PointF, PointF> startAnimation = stroke.e.createAnimation();
        this.startPoint = (PointAnimation) startAnimation;
        startAnimation.addUpdateListener(this);
        layer.a(startAnimation);
        KeyframeAnimation<PointF, PointF> endAnimation = stroke.f.createAnimation();
        this.endPoint = (PointAnimation) endAnimation;
        endAnimation.addUpdateListener(this);
        layer.a(endAnimation);
    }

    /**
     * Rounds each progress to gradientSize steps and combines them with 17/31 hash arithmetic,
     * skipping zero terms. With size 100 and progresses 0.5, 0.25 and 0, the steps are 50, 25 and
     * 0, giving 527*50 = 26350, then 26350*31*25 = 20421250.
     */
    public final int cacheKey() {
        int round = Math.round(this.startPoint.progress * this.gradientSize);
        int round2 = Math.round(this.endPoint.progress * this.gradientSize);
        int round3 = Math.round(this.colorStops.progress * this.gradientSize);
        int i = round != 0 ? 527 * round : 17;
        if (round2 != 0) {
            i = i * 31 * round2;
        }
        return round3 != 0 ? i * 31 * round3 : i;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int i) {
        RectF rectF = this.gradientBounds;
        getBounds(rectF, matrix);
        // Any type other than Linear takes the radial branch.
        if (this.gradientType == GradientType.Linear) {
            long key = cacheKey();
            LinearGradient linearGradientFromCache = this.linearGradientCache.get(key);
            if (linearGradientFromCache == null) {
                PointF start = (PointF) this.startPoint.getValue();
                PointF end = (PointF) this.endPoint.getValue();
                GradientColors gradientColors = (GradientColors) this.colorStops.getValue();
                // Start and end are offsets from the bounds' centre, truncated to int. For
                // example, bounds (0,0,100,50) with start (-50,0) give (0,25).
                linearGradientFromCache = new LinearGradient((int) ((rectF.width() / 2.0f) + rectF.left + start.x), (int) ((rectF.height() / 2.0f) + rectF.top + start.y), (int) ((rectF.width() / 2.0f) + rectF.left + end.x), (int) ((rectF.height() / 2.0f) + rectF.top + end.y), gradientColors.colors, gradientColors.positions, Shader.TileMode.CLAMP);
                this.linearGradientCache.put(key, linearGradientFromCache);
            }
            // The shader must be on the paint before super.draw strokes with it.
            this.paint.setShader(linearGradientFromCache);
        } else {
            long key = cacheKey();
            RadialGradient radialGradientFromCache = this.radialGradientCache.get(key);
            if (radialGradientFromCache == null) {
                PointF start = (PointF) this.startPoint.getValue();
                PointF end = (PointF) this.endPoint.getValue();
                GradientColors gradientColors = (GradientColors) this.colorStops.getValue();
                int startX = (int) ((rectF.width() / 2.0f) + rectF.left + start.x);
                int startY = (int) ((rectF.height() / 2.0f) + rectF.top + start.y);
                int endX = (int) ((rectF.width() / 2.0f) + rectF.left + end.x);
                int endY = (int) ((rectF.height() / 2.0f) + rectF.top + end.y);
                // The radius is the distance from start to end, e.g. start (0,0) and end (30,40)
                // give 50.
                radialGradientFromCache = new RadialGradient(startX, startY, (float) Math.hypot(endX - startX, endY - startY), gradientColors.colors, gradientColors.positions, Shader.TileMode.CLAMP);
                this.radialGradientCache.put(key, radialGradientFromCache);
            }
            this.paint.setShader(radialGradientFromCache);
        }
        super.draw(canvas, matrix, i);
    }

    @Override
    public final String getName() {
        return this.name;
    }

}
