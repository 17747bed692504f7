/*
 * Adapts the stroke contract's view interface to a StrokePadManager, which drives a handwriting
 * pad and a textbox pad together. Every callback is passed straight to the manager, except the end
 * of a real-time stroke, which is ignored here.
 */
package com.vallenix.zebra.live.module.stroke;

import androidx.annotation.NonNull;

import com.vallenix.zebra.live.data.stroke.IRealTimeStroke;
import com.vallenix.zebra.live.data.stroke.IRealTimeStrokeHeader;
import com.vallenix.zebra.live.data.stroke.IStroke;
import com.vallenix.zebra.live.module.stroke.widget.StrokePadManager;
import com.vallenix.zebra.live.module.stroke.widget.strokepad.HandwritingStrokePadView;
import com.vallenix.zebra.live.module.stroke.widget.strokepad.TextboxStrokePadView;

public class StrokeModuleView implements StrokeContract.IView {

    /**
     * Protected, so subclasses can reach the manager. It is created once in the constructor and
     * never replaced in this class.
     */
    protected StrokePadManager strokePad;

    public StrokeModuleView(@NonNull HandwritingStrokePadView strokePadView, @NonNull TextboxStrokePadView textboxPadView) {
        super();
        strokePad = new StrokePadManager(strokePadView, textboxPadView);
    }

    @Override
    public void setComposerSize(int width, int height) {
        strokePad.setComposerSize(width, height);
    }

    @Override
    public void applyStroke(IStroke stroke) {
        strokePad.applyStroke(stroke);
    }

    @Override
    public void clearStrokes() {
        // The contract's clearStrokes maps to the manager's clear, which covers both pads held by
        // the manager.
        strokePad.clear();
    }

    @Override
    public void onRealTimeStrokeBegin(@NonNull IRealTimeStrokeHeader header) {
        strokePad.onRealTimeStrokeBegin(header);
    }

    @Override
    public void onRealTimeStrokeProgress(@NonNull IRealTimeStroke stroke) {
        strokePad.onRealTimeStrokeProgress(stroke);
    }

    /**
     * Only the begin and progress of a real-time stroke reach the pad, so any work for a finished
     * stroke must be added here.
     */
    @Override
    public void onRealTimeStrokeEnd() {
    }
}
