/*
 * Paints a linear or radial gradient over the merged paths of a layer's content inside a Lottie
 * drawable. The constructor creates four keyframe animations (colors, opacity, start point, end
 * point), registers this object as listener on each and adds each to the layer. setContents
 * gathers the path contents that draw and updateBounds merge into one shared path. draw reuses a
 * shader cached under a key derived from animation progress, or builds and caches one, then
 * applies any color filter and the opacity before painting. addValueCallback installs overrides
 * for opacity, color filter or gradient colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;

import com.bramenia.lottie.model.content.GradientType;
import com.bramenia.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

public final class GradientFill implements RenderableLayer, AnimationCallbacks.AnimationListener, FilterItem {
    /**
     * One shader cache per gradient type; only the cache matching gradientType is used, keyed by
     * computeCacheKey widened to long.
     */
    public final LongSparseArray<LinearGradient> linearCache = new LongSparseArray<>();
    public final LongSparseArray<RadialGradient> radialCache = new LongSparseArray<>();
    /**
     * Scratch path shared by draw and updateBounds, each of which resets and rebuilds it; reset
     * keeps the fill type set in the constructor.
     */
    public final Path path = new Path();
    public final LayerPaint paint = new LayerPaint(1);
    public final RectF bounds = new RectF();
    /**
     * Raw list filled by setContents with PathContent entries only, so the casts back to
     * PathContent in draw and updateBounds hold.
     */
    public final ArrayList contents = new ArrayList();
    public final GradientType gradientType;
    public final GradientColorAnimation colors;
    public final IntegerKeyframeAnimation opacity;
    public final SingleResult startPoint;
    public final SingleResult endPoint;
    public final LottieDrawable drawable;
    public final BaseLayer layer;
    @NonNull
    public final String name;
    /**
     * Number of buckets used to quantise progress for cache keys: composition duration over 32,
     * truncated, so 1000 gives 31; a duration under 32 gives 0, every key is then 17 and one
     * shader is reused for all frames.
     */
    public final int cacheSteps;
    public final boolean hidden;
    /**
     * Optional override installed by addValueCallback; when set, its value becomes the paint's
     * color filter on each draw.
     */
    @Nullable
    public ValueCallbackAnimation colorFilter;
    /**
     * Optional override whose Integer[] value replaces the gradient's colors in resolveColors.
     */
    @Nullable
    public ValueCallbackAnimation colorCallback;

    public GradientFill(LottieDrawable lottieDrawable, BaseLayer baseLayer, GradientFillData gradientFillData) {
        this.layer = baseLayer;
        this.name = gradientFillData.name;
        this.hidden = gradientFillData.hidden;
        this.drawable = lottieDrawable;
        this.gradientType = gradientFillData.gradientType;
        this.path.setFillType(gradientFillData.fillType);
        this.cacheSteps = (int) (lottieDrawable.composition.getDuration() / 32.0f);
        AnimationCallbacks<GradientColor, GradientColor> colorAnimation = gradientFillData.color.createAnimation();
        // The casts require createAnimation to return these concrete animation types; any other
        // type throws ClassCastException during construction.
        this.colors = (GradientColorAnimation) colorAnimation;
        colorAnimation.addUpdateListener(this);
        baseLayer.addAnimation(colorAnimation);
        AnimationCallbacks<Integer, Integer> opacityAnimation = gradientFillData.opacity.createAnimation();
        this.opacity = (IntegerKeyframeAnimation) opacityAnimation;
        opacityAnimation.addUpdateListener(this);
        baseLayer.addAnimation(opacityAnimation);
        AnimationCallbacks<PointF, PointF> startAnimation = gradientFillData.startPoint.createAnimation();
        this.startPoint = (SingleResult) startAnimation;
        startAnimation.addUpdateListener(this);
        baseLayer.addAnimation(startAnimation);
        AnimationCallbacks<PointF, PointF> endAnimation = gradientFillData.endPoint.createAnimation();
        this.endPoint = (SingleResult) endAnimation;
        endAnimation.addUpdateListener(this);
        baseLayer.addAnimation(endAnimation);
    }

    /**
     * Without a color callback the input array is returned unchanged. With one, equal lengths copy
     * the callback values into the input array, overwriting the GradientColor's own colors in
     * place; unequal lengths return a new array sized to the callback. A null element in the
     * callback array throws when unboxed.
     */
    public final int[] resolveColors(int[] gradientColors) {
        ValueCallbackAnimation callback = this.colorCallback;
        if (callback != null) {
            Integer[] callbackColors = (Integer[]) callback.getValue();
            if (gradientColors.length == callbackColors.length) {
                for (int i = 0; i < gradientColors.length; i++) {
                    gradientColors[i] = callbackColors[i];
                }
            } else {
                gradientColors = new int[callbackColors.length];
                for (int i2 = 0; i2 < callbackColors.length; i2++) {
                    gradientColors[i2] = callbackColors[i2];
                }
            }
        }
        return gradientColors;
    }

    /**
     * Quantises start, end and color progress into cacheSteps buckets and multiplies them into one
     * key, so frames that land in the same buckets share a shader. A zero step leaves the running
     * value as it is instead of zeroing it. Example: cacheSteps 31, progress 0.5, 0 and 1.0 give
     * steps 16, 0 and 31; hash becomes 17*31*16 = 8432, skips the end step, then 8432*31*31 =
     * 8103152.
     */
    public final int computeCacheKey() {
        int startStep = Math.round(this.startPoint.progress * ((float) this.cacheSteps));
        int endStep = Math.round(this.endPoint.progress * ((float) this.cacheSteps));
        int colorStep = Math.round(this.colors.progress * ((float) this.cacheSteps));
        int hash = 17;
        if (startStep != 0) {
            hash = 17 * 31 * startStep;
        }
        if (endStep != 0) {
            hash *= 31 * endStep;
        }
        return colorStep != 0 ? hash * 31 * colorStep : hash;
    }

    @Override
    public final void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        if (this.hidden) {
            return;
        }
        // The path is shared with updateBounds and would keep earlier geometry without this reset.
        this.path.reset();
        for (int i2 = 0; i2 < this.contents.size(); i2++) {
            this.path.addPath(((PathContent) this.contents.get(i2)).getPath(), matrix);
        }
        this.path.computeBounds(this.bounds, false);
        Shader shader;
        if (this.gradientType == GradientType.LINEAR) {
            int computeCacheKey = computeCacheKey();
            LongSparseArray<LinearGradient> longSparseArray = this.linearCache;
            // On a cache hit no animation value is read; start, end and colors are fetched only
            // when a shader must be built.
            shader = longSparseArray.get(computeCacheKey);
            if (shader == null) {
                PointF start = (PointF) this.startPoint.getValue();
                PointF end = (PointF) this.endPoint.getValue();
                GradientColor gradientColor = (GradientColor) this.colors.getValue();
                int[] iArr = gradientColor.colors;
                int[] resolveColors = resolveColors(iArr);
                float startX = start.x;
                float startY = start.y;
                float endX = end.x;
                float endY = end.y;
                // CLAMP repeats the edge colors beyond the start and end points instead of tiling
                // the gradient.
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                float[] positions = gradientColor.positions;
                shader = new LinearGradient(startX, startY, endX, endY, resolveColors, positions, tileMode);
                longSparseArray.put(computeCacheKey, shader);
            }
        } else {
            int computeCacheKey2 = computeCacheKey();
            LongSparseArray<RadialGradient> longSparseArray2 = this.radialCache;
            shader = longSparseArray2.get(computeCacheKey2);
            if (shader == null) {
                PointF start = (PointF) this.startPoint.getValue();
                PointF end = (PointF) this.endPoint.getValue();
                GradientColor gradientColor2 = (GradientColor) this.colors.getValue();
                int[] iArr = gradientColor2.colors;
                int[] resolveColors = resolveColors(iArr);
                float startX = start.x;
                float startY = start.y;
                // Radius is the distance from start to end point; start (0,0) and end (3,4) give
                // 5.
                float radius = (float) Math.hypot(end.x - startX, end.y - startY);
                // RadialGradient throws on a radius of zero or less, so coincident start and end
                // points get a tiny positive radius instead.
                if (radius <= 0.0f) {
                    radius = 0.001f;
                }
                Shader.TileMode tileMode = Shader.TileMode.CLAMP;
                float[] positions = gradientColor2.positions;
                shader = new RadialGradient(startX, startY, radius, resolveColors, positions, tileMode);
                longSparseArray2.put(computeCacheKey2, shader);
            }
        }
        // The shader was built from untransformed animation points while the path was transformed
        // by matrix, so the same matrix is set on the shader to line the two up; cached shaders
        // get the current matrix on every draw.
        shader.setLocalMatrix(matrix);
        Paint paint = this.paint;
        paint.setShader(shader);
        ValueCallbackAnimation colorFilterAnimation = this.colorFilter;
        if (colorFilterAnimation != null) {
            paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
        }
        // parentAlpha (0-255) is scaled by opacity (0-100), so 255 and 50 give 127. The result
        // is then clamped to 0-255.
        int alpha = (int) ((((parentAlpha / 255.0f) * ((float) ((Integer) this.opacity.getValue()).intValue())) / 100.0f) * 255.0f);
        PointF pointF5 = PointUtils.TEMP_POINT;
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        canvas.drawPath(this.path, paint);
        ReferenceCounter.decrement();
    }

    @Override
    public final void invalidate() {
        this.drawable.invalidateSelf();
    }

    @Override
    public final void setContents(List<Layer> contentsBefore, List<Layer> contentsAfter) {
        for (int i = 0; i < contentsAfter.size(); i++) {
            Layer content = contentsAfter.get(i);
            if (content instanceof PathContent) {
                this.contents.add((PathContent) content);
            }
        }
    }

    @Override
    public final void updateBounds(RectF outBounds, Matrix matrix, boolean applyParents) {
        this.path.reset();
        for (int i = 0; i < this.contents.size(); i++) {
            this.path.addPath(((PathContent) this.contents.get(i)).getPath(), matrix);
        }
        this.path.computeBounds(outBounds, false);
        outBounds.set(outBounds.left - 1.0f, outBounds.top - 1.0f, outBounds.right + 1.0f, outBounds.bottom + 1.0f);
    }

    @Override
    public final void resolveKeyPath(FilterState keyPath, int depth, ArrayList accumulator, FilterState currentPartialKeyPath) {
        // Key-path matching is left to PointUtils.addIfMatch, with this fill offered as the
        // candidate.
        PointUtils.addIfMatch(keyPath, depth, accumulator, currentPartialKeyPath, this);
    }

    @Override
    public final void addValueCallback(@Nullable PropertyValueCallback valueCallback, Object property) {
        PointF pointF = AnimationProperty.POINT;
        if (property == Integer.valueOf(4)) {
            this.opacity.setValueCallback(valueCallback);
        } else if (property == AnimationProperty.COLOR_FILTER) {
            ValueCallbackAnimation colorFilterAnimation = this.colorFilter;
            BaseLayer baseLayer = this.layer;
            if (colorFilterAnimation != null) {
                // The old animation is taken off the layer before being replaced or cleared, so
                // the layer no longer holds it.
                baseLayer.removeAnimation(colorFilterAnimation);
            }
            if (valueCallback == null) {
                this.colorFilter = null;
                return;
            }
            ValueCallbackAnimation callbackAnimation = this.colorFilter = new ValueCallbackAnimation<>(valueCallback, null);
            callbackAnimation.addUpdateListener(this);
            baseLayer.addAnimation(this.colorFilter);
        } else if (property == AnimationProperty.GRADIENT_COLOR) {
            ValueCallbackAnimation colorFilterAnimation2 = this.colorCallback;
            BaseLayer baseLayer2 = this.layer;
            if (colorFilterAnimation2 != null) {
                baseLayer2.removeAnimation(colorFilterAnimation2);
            }
            if (valueCallback == null) {
                this.colorCallback = null;
                // Cached shaders carry colors from the previous override, so both caches are
                // emptied whenever the gradient color override is removed or replaced.
                this.linearCache.clear();
                this.radialCache.clear();
                return;
            }
            this.linearCache.clear();
            this.radialCache.clear();
            ValueCallbackAnimation callbackAnimation2 = this.colorCallback = new ValueCallbackAnimation<>(valueCallback, null);
            callbackAnimation2.addUpdateListener(this);
            baseLayer2.addAnimation(this.colorCallback);
        }
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
