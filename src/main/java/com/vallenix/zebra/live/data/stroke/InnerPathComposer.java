/*
 * Base for the path composers: a subclass turns each appended point into segments of the shared
 * innerPath, and draw renders that path with a paint the subclass adjusts in refinePaint. The
 * scale size starts at 1052 by 789, and subclasses read it through the getters when they map
 * points. isEmpty turns false once a subclass sets lastPoint, while isComplete is always false
 * here, so the wrapping composers track completion themselves.
 */
package com.vallenix.zebra.live.data.stroke;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.annotation.NonNull;

/**
 * 辅组{@link SmoothPathComposer}构造平滑笔迹
 */
public abstract class InnerPathComposer implements SmoothPathComposer {

    protected static final float FAKER_WIDTH_MULTIPLE = 1.75f;
    protected static final int SCALE_WIDTH = 1052;
    protected static final int SCALE_HEIGHT = 789;

    // 当前构造的路径
    protected Path innerPath;

    // 当前最新接收的点
    protected IPoint lastPoint;

    // 当前设定缩放尺寸
    private int scaleWidth;
    private int scaleHeight;

    public InnerPathComposer() {
        this.scaleWidth = SCALE_WIDTH;
        this.scaleHeight = SCALE_HEIGHT;
        this.innerPath = new Path();
    }

    /**
     * 尝试将整体缩放，适应容器尺寸
     */
    @Override
    public void setScaleSize(int width, int height) {
        this.scaleWidth = width;
        this.scaleHeight = height;
    }

    @Override
    public int getScaleWidth() {
        return scaleWidth;
    }

    @Override
    public int getScaleHeight() {
        return scaleHeight;
    }

    /**
     * 添加新的点
     */
    abstract public void appendPoint(@NonNull IPoint point);

    @Override
    public boolean isComplete() {
        return false;
    }

    @Override
    public boolean isEmpty() {
        return lastPoint == null;
    }

    /**
     * 在画板上绘制构造的笔迹
     */
    @Override
    public void draw(@NonNull Canvas canvas, @NonNull Paint paint) {
        // An empty path is skipped, so refinePaint is never called before at least one path
        // operation exists.
        if (innerPath.isEmpty()) {
            return;
        }
        canvas.drawPath(this.innerPath, refinePaint(paint));
    }

    abstract public Paint refinePaint(Paint paint);
}
