/*
 * A frame layout that fades its children to transparent along chosen edges. `initView` prepares an
 * erasing paint and reads the edge bitmask and width from attributes. `onSizeChanged` gives the
 * paint a vertical gradient of that width and caches the view size. `drawChild` draws each child
 * into an offscreen layer and erases gradient strips from it. A single top-edge rectangle, rotated
 * about the view's centre, serves every edge.
 */
package com.vallenix.android.zebraenglish.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.vallenix.android.zebraenglish.ui.layout.YtkFrameLayout;

import unnamed.TextStyleRes;
import unnamed.DimensionUtils;
import unnamed.LessonStyleables;

/**
 * edge transparent view
 */
public class EdgeTransparentView extends YtkFrameLayout {

    /**
     * These are bit flags for `edgePosition`, which may combine them; for example 5 selects the
     * `flagTop` and `flagLeft` strips, and 0 selects all four.
     */
    public final int flagTop = 1;
    public final int flagBottom = 1 << 1;
    public final int flagLeft = 1 << 2;
    public final int flagRight = 1 << 3;

    public int edgePosition;
    public float edgeWidth;

    public Paint edgePaint;

    public int viewWidth;
    public int viewHeight;

    /**
     * The gradient runs from opaque at the edge to fully transparent `edgeWidth` inside. Under
     * DST_OUT the child's alpha is scaled by one minus the gradient alpha, so pixels at the edge
     * vanish and those `edgeWidth` in are untouched.
     */
    public final int[] gradientColors = new int[] {
            0xffffffff,
            0x00000000
    };
    public final float[] gradientPositions = new float[] {
            0f, 1f
    };

    public EdgeTransparentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public EdgeTransparentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EdgeTransparentView(Context context) {
        super(context);
    }

    @Override
    public final void initView(Context context, LayoutInflater inflater, AttributeSet attrs) {

        edgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        edgePaint.setStyle(Paint.Style.FILL);
        edgePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));

        TypedArray typedArray = context.obtainStyledAttributes(attrs, LessonStyleables.EdgeTransparentView);
        edgePosition = typedArray.getInt(LessonStyleables.EdgeTransparentView_edgePosition, 0);
        // When the attribute is absent, the fade width falls back to the `margin_20` dimension.
        edgeWidth = typedArray.getDimension(LessonStyleables.EdgeTransparentView_edgeWidth,
                DimensionUtils.getDimension(TextStyleRes.margin_20));
        typedArray.recycle();
    }

    @Override
    public final boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // The offscreen layer confines DST_OUT erasing to this child's pixels instead of punching
        // through whatever was drawn beneath the view.
        int layer = canvas.saveLayer(0, 0,
                getWidth(), getHeight(), null,
                Canvas.ALL_SAVE_FLAG);
        boolean result = super.drawChild(canvas, child, drawingTime);

        if (edgePosition == 0 || (edgePosition & flagTop) != 0) {
            canvas.drawRect(0, 0, viewWidth, edgeWidth, edgePaint);
        }

        if (edgePosition == 0 || (edgePosition & flagBottom) != 0) {
            int saved = canvas.save();
            // A 180° turn about the centre maps the top strip onto the bottom edge, with the
            // gradient still opaque at the outer side.
            canvas.rotate(180, viewWidth / 2, viewHeight / 2);
            canvas.drawRect(0, 0, viewWidth, edgeWidth, edgePaint);
            canvas.restoreToCount(saved);
        }

        // For a non-square view, a 90° or 270° turn about the centre leaves the top strip short
        // and misplaced. This shift, together with the rectangle widened by `vOffset` on both
        // ends, fixes that. For example, 200×400 gives `vOffset` 100, and the rectangle runs from
        // -100 to 300: 400 long, the full height, with its outer edge on a vertical side.
        int vOffset = (viewHeight - viewWidth) / 2;

        if (edgePosition == 0 || (edgePosition & flagLeft) != 0) {
            int saved = canvas.save();
            canvas.rotate(90, viewWidth / 2, viewHeight / 2);
            canvas.translate(0, vOffset);
            canvas.drawRect(0 - vOffset, 0, viewWidth + vOffset, edgeWidth, edgePaint);
            canvas.restoreToCount(saved);
        }

        if (edgePosition == 0 || (edgePosition & flagRight) != 0) {
            int saved = canvas.save();
            canvas.rotate(270, viewWidth / 2, viewHeight / 2);
            canvas.translate(0, vOffset);
            canvas.drawRect(0 - vOffset, 0, viewWidth + vOffset, edgeWidth, edgePaint);
            canvas.restoreToCount(saved);
        }

        // Restoring the layer composites the faded child onto the real canvas.
        canvas.restoreToCount(layer);

        return result;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient depends only on `edgeWidth` and is built in local strip coordinates. Until
        // the first size change the cached sizes are 0, so every strip has zero area.
        edgePaint.setShader(new LinearGradient(0, 0, 0, edgeWidth, gradientColors, gradientPositions,
                        Shader.TileMode.CLAMP));
        viewWidth = getWidth();
        viewHeight = getHeight();
    }
}
