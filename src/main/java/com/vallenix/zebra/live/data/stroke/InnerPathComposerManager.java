/*
 * create sets the scale before returning, so points appended later are already multiplied by the
 * view's width and height. The pen composer starts its path at the first point. It then curves
 * through the midpoints, so the path stops at the midpoint of the last two points.
 */
package com.vallenix.zebra.live.data.stroke;

import android.graphics.Paint;

import androidx.annotation.NonNull;

/**
 * Makes the inner composer for a kind of path: 1 a lasso, any other a pen line whose width follows
 * its points.
 */
public final class InnerPathComposerManager {

    /**
     * create compares only against TYPE_LASSO; this value, like any other but 1, yields a pen
     * composer.
     */
    public static final int TYPE_PEN = 0;
    public static final int TYPE_LASSO = 1;

    private InnerPathComposerManager() {
    }

    public static InnerPathComposer create(int type, int width, int height) {
        InnerPathComposer composer = type == TYPE_LASSO ? new LassoPathComposer() : new PenPathComposer();
        composer.setScaleSize(width, height);
        return composer;
    }

    /**
     * Joins the points with quadratic curves through their midpoints.
     */
    static final class PenPathComposer extends InnerPathComposer {
        private float strokeWidth = 1;

        @Override
        public void appendPoint(@NonNull IPoint point) {
            float x = point.getX() * getScaleWidth();
            float y = point.getY() * getScaleHeight();
            // Only the latest point's width counts, and it is floored at 1 so a zero width still
            // draws; refinePaint applies it to the whole path.
            strokeWidth = Math.max(1, point.getWidth() * FAKER_WIDTH_MULTIPLE);
            if (lastPoint == null) {
                innerPath.moveTo(x, y);
            } else {
                float lastX = lastPoint.getX() * getScaleWidth();
                float lastY = lastPoint.getY() * getScaleHeight();
                // With scale 1000x500, points (0.1,0.2) then (0.3,0.4) give moveTo(100,100) and
                // then quadTo(100,100,200,150).
                innerPath.quadTo(lastX, lastY, (lastX + x) / 2, (lastY + y) / 2);
            }
            lastPoint = point;
        }

        @Override
        public Paint refinePaint(Paint paint) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            return paint;
        }
    }
}
