/*
 * Passes each view that gets attached to a window to SurfaceRenderMonitor.inspectView. On detach,
 * the view is only null-checked.
 */
package com.zebra.android.ai.oral.monitor;

import android.view.View;

import org.jetbrains.annotations.NotNull;

import unnamed.cp1;

public final class SurfaceRenderAttachListener implements View.OnAttachStateChangeListener {

    @NotNull
    public final SurfaceRenderMonitor monitor;

    public SurfaceRenderAttachListener(@NotNull SurfaceRenderMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public void onViewAttachedToWindow(@NotNull View v) {
        cp1.f(v, "v");
        SurfaceRenderMonitor.inspectView(this.monitor, v);
    }

    @Override
    public void onViewDetachedFromWindow(@NotNull View v) {
        cp1.f(v, "v");
    }
}
