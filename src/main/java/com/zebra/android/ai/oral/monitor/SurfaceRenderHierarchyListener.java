/*
 * Watches one ViewGroup for added children. Each new child is first inspected by the monitor and
 * is then registered for watching itself, so the watch spreads down the subtree as views arrive.
 * Removals do nothing beyond the null checks.
 */
package com.zebra.android.ai.oral.monitor;

import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.annotations.NotNull;

import unnamed.cp1;

public final class SurfaceRenderHierarchyListener implements ViewGroup.OnHierarchyChangeListener {

    @NotNull
    public final SurfaceRenderMonitor monitor;
    /**
     * Passed back to watchHierarchy as index + 1 for each added child. For example, a listener
     * built with index 2 registers its new child at 3.
     */
    public final int index;

    public SurfaceRenderHierarchyListener(@NotNull SurfaceRenderMonitor monitor, int i) {
        this.monitor = monitor;
        this.index = i;
    }

    @Override
    public final void onChildViewAdded(@NotNull View parent, @NotNull View child) {
        cp1.f(parent, "parent");
        cp1.f(child, "child");
        SurfaceRenderMonitor monitor = this.monitor;
        // Inspection runs before the child is watched, so the child itself is checked even if
        // nothing is ever added under it.
        SurfaceRenderMonitor.inspectView(monitor, child);
        // Keep watching the new child's subtree one level deeper
        monitor.watchHierarchy(this.index + 1, child);
    }

    @Override
    public final void onChildViewRemoved(@NotNull View parent, @NotNull View child) {
        cp1.f(parent, "parent");
        cp1.f(child, "child");
    }
}
