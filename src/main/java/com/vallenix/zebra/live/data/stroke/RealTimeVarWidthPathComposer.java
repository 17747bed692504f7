/*
 * Feeds a live stroke into an InnerPathComposer in three phases. onRealTimeStrokeBegin stores the
 * header once, onRealTimeStrokeProgress forwards every received point while the stroke is open,
 * and onRealTimeStrokeEnd marks it complete and repeats the last point. The scale getters and
 * setter pass straight through to the inner composer, and draw paints the inner path in the
 * header's pen color.
 */
package com.vallenix.zebra.live.data.stroke;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

/**
 * 动态生成变化笔迹的组合器
 * 接收{@link IRealTimeStroke}构造平滑笔迹
 */
public class RealTimeVarWidthPathComposer implements RealTimeStrokeAssembler, SmoothPathComposer {

    // 内部绘制路径的组合器
    private InnerPathComposer innerComposer;

    // 笔迹头
    private IRealTimeStrokeHeader strokeHeader;

    // 该绘制路径是否已完成（接收笔迹尾部）
    private boolean isComplete;

    // 最新接收到的点的坐标
    private IPoint lastPoint;

    public RealTimeVarWidthPathComposer(@NonNull InnerPathComposer innerComposer) {
        super();
        this.strokeHeader = null;
        this.isComplete = false;
        this.lastPoint = null;
        this.innerComposer = innerComposer;
    }

    @Override
    public void setScaleSize(int scaleWidth, int scaleHeight) {
        this.innerComposer.setScaleSize(scaleWidth, scaleHeight);
    }

    /**
     * 头部接收
     */
    @Override
    public void onRealTimeStrokeBegin(@NonNull IRealTimeStrokeHeader header) {
        // A second header is rejected, so one instance holds exactly one stroke and a new stroke
        // needs a new composer.
        if (this.strokeHeader != null) {
            throw new IllegalStateException("stroke header can't be set repeatedly");
        }

        this.strokeHeader = header;
        this.isComplete = false;
    }

    /**
     * 中间过程数据接收
     */
    @Override
    public void onRealTimeStrokeProgress(@NonNull IRealTimeStroke strokePointsData) {
        // Points are accepted only between begin and end; a batch before the header or after the
        // end throws.
        if (strokeHeader == null || isComplete) {
            throw new IllegalStateException("composer has began or ended");
        }

        for (IPoint curPoint: strokePointsData) {
            // 此时将当前点添加至组合器内，组合器将构造进行绘制
            this.innerComposer.appendPoint(curPoint);
            // lastPoint ends up as the final point of the latest batch, which the end call
            // repeats.
            this.lastPoint = curPoint;
        }
    }

    /**
     * 尾部接收
     */
    @Override
    public void onRealTimeStrokeEnd() {
        // Only a repeated end call throws; an end before any header is accepted.
        if (this.isComplete) {
            throw new IllegalStateException("composer has already been completed");
        }

        this.isComplete = true;

        // As in StaticVarWidthPathComposer, the last point is appended twice more to close the
        // stroke; with LassoPathComposer these become zero-length segments. If no point ever
        // arrived, nothing is added.
        if (this.lastPoint != null) {
            this.innerComposer.appendPoint(this.lastPoint);
            this.innerComposer.appendPoint(this.lastPoint);
        }
    }

    @Override
    public boolean isComplete() {
        return this.isComplete;
    }

    @Override
    public boolean isEmpty() {
        // Emptiness follows the header, not the points: a begun stroke with no points yet counts
        // as non-empty.
        return strokeHeader == null;
    }

    /**
     * 在画板上绘制构造的笔迹
     */
    @Override
    public void draw(@NonNull Canvas canvas, @NonNull Paint paint) {
        if (this.strokeHeader == null) return;
        // The caller's color is saved and restored around the inner draw so the shared paint keeps
        // its own color afterwards.
        int paintColor = paint.getColor();
        paint.setColor(this.strokeHeader.getPenColor());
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
