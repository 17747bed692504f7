/*
 * Builds a whole stroke at construction: every pen point of the IStroke goes to the inner
 * composer, then the last point is appended twice more. The stroke's color is captured once for
 * drawing. After that the instance only draws, swapping the paint color in and out around the
 * inner composer's draw. It always reports itself complete and non-empty.
 */
package com.vallenix.zebra.live.data.stroke;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

/**
 * 静态生成变化笔迹的组合器
 * 通过提供的{@link IStroke}直接生成平滑笔迹
 * 直接生成，不需要外部强行调用两次结束
 */
public class StaticVarWidthPathComposer implements SmoothPathComposer {

    // 要构造的IStroke笔迹原数据
    private final IStroke stroke;

    // 笔迹颜色
    private final int pathColor;

    private InnerPathComposer innerComposer;

    public StaticVarWidthPathComposer(@NonNull IStroke stroke, InnerPathComposer innerComposer) {
        this.stroke = stroke;
        this.pathColor = stroke.getColor();
        this.innerComposer = innerComposer;
        // Points are appended here using the inner composer's scale at this moment; with
        // LassoPathComposer a later setScaleSize changes the reported size but not the path
        // already built.
        this.assemblePoints();
    }

    @Override
    public void setScaleSize(int scaleWidth, int scaleHeight) {
        this.innerComposer.setScaleSize(scaleWidth, scaleHeight);
    }

    private void assemblePoints() {
        // Stays null for a stroke with no pen points, in which case no closing points are added.
        IPoint lastPenPoint = null;

        // 组装笔迹上所有所需点
        for (WidthPoint point: stroke.toPenPointIterable()) {
            this.innerComposer.appendPoint(point);
            lastPenPoint = point;
        }

        // 强迫添加结尾
        if (lastPenPoint != null) {
            this.innerComposer.appendPoint(lastPenPoint);
            this.innerComposer.appendPoint(lastPenPoint);
        }
    }

    /**
     * 已经在初始化时完成
     */
    @Override
    public boolean isComplete() {
        return true;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    /**
     * 在画板上绘制构造的笔迹
     */
    @Override
    public void draw(@NonNull Canvas canvas, @NonNull Paint paint) {
        // The original color is restored after drawing so the caller's paint is left as it was.
        int paintColor = paint.getColor();
        paint.setColor(this.pathColor);
        this.innerComposer.draw(canvas, paint);
        paint.setColor(paintColor);
    }

    @Override
    public int getScaleWidth() {
        return this.innerComposer.getScaleWidth();
    }

    @Override
    public int getScaleHeight() {
        return this.innerComposer.getScaleHeight();
    }

}
