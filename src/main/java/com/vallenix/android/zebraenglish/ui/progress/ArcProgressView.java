package com.vallenix.android.zebraenglish.ui.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

/**
 * A ring of progress: a background arc and, over it, an arc for progress out of max. The owner
 * sets the paints, colours, widths and angles, then initialized; nothing is drawn before that.
 * Both arcs start at startAngle + startOffset; the full arc sweeps 100 * sweepScale degrees.
 */
public class ArcProgressView extends View {
    @ColorRes public int backgroundColorId;
    @ColorRes public int progressColorId;
    @ColorRes public int progressEndColorId;
    public float backgroundStrokeWidth;
    public float progressStrokeWidth;
    public Paint backgroundPaint;
    public Paint progressPaint;
    public float arcInset;
    public float startOffset;
    public float startAngle;
    public float sweepScale;
    public boolean initialized;
    private float progress;
    private float max = 100f;
    private final RectF bounds = new RectF();

    public ArcProgressView(Context context) {
        super(context);
    }

    public ArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(float progress, float max) {
        this.progress = progress;
        this.max = max;
        invalidate();
    }

    public float getSweepAngle() {
        return max <= 0f ? 0f : Math.min(progress / max, 1f) * 100f * sweepScale;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!initialized) return;
        bounds.set(arcInset, arcInset, getWidth() - arcInset, getHeight() - arcInset);
        float start = startAngle + startOffset;
        backgroundPaint.setColor(ContextCompat.getColor(getContext(), backgroundColorId));
        canvas.drawArc(bounds, start, 100f * sweepScale, false, backgroundPaint);
        int color = progress >= max ? progressEndColorId : progressColorId;
        progressPaint.setColor(ContextCompat.getColor(getContext(), color));
        canvas.drawArc(bounds, start, getSweepAngle(), false, progressPaint);
    }
}
