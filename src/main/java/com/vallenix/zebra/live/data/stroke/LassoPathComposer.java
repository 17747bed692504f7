/*
 * Builds a dashed outline from points: each point is scaled by the current scale size and joined
 * to the previous one with a straight segment. Drawing uses a copied paint with a fixed dash and
 * stroke width.
 */
package com.vallenix.zebra.live.data.stroke;

import android.graphics.DashPathEffect;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import unnamed.DensityUtils;

public class LassoPathComposer extends InnerPathComposer {

    private static final float[] DASH_INTERVALS = new float[] {
            DensityUtils.dpToPx(6.0f), DensityUtils.dpToPx(6.0f)
    };

    private static final int LASSO_STROKE_WIDTH = DensityUtils.dpToPx(2.0f);

    public LassoPathComposer() {
        super();
    }

    @Override
    public void appendPoint(@NonNull IPoint point) {
        IPoint widthPoint = new WidthPoint(
                point.getX() * getScaleWidth(),
                point.getY() * getScaleHeight(),
                point.getWidth() * FAKER_WIDTH_MULTIPLE
        );
        // Only the first point moves the pen and sets lastPoint; every later point only adds a
        // lineTo segment. Example: x 0.5 with the default scale width 1052 lands at 526, and a
        // repeated point adds a zero-length segment.
        if (this.lastPoint == null) {
            this.innerPath.moveTo(widthPoint.getX(), widthPoint.getY());
            this.lastPoint = widthPoint;
        } else {
            this.innerPath.lineTo(widthPoint.getX(), widthPoint.getY());
        }
    }

    /**
     * 优化生成的虚线
     * @return 这里应调用创建新的Paint实例，以免污染原来的Paint
     */
    @Override
    public Paint refinePaint(Paint paint) {
        // Copying leaves the caller's paint untouched but keeps its settings, including the color
        // set by the wrapping composers; the stroke style, 6 dp on and 6 dp off dash, and 2 dp
        // width apply only to this draw.
        Paint lassoPaint = new Paint(paint);
        lassoPaint.setStyle(Paint.Style.STROKE);
        lassoPaint.setPathEffect(new DashPathEffect(DASH_INTERVALS, 0.0f));
        lassoPaint.setStrokeWidth(LASSO_STROKE_WIDTH);
        return lassoPaint;
    }

}
