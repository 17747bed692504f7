/*
 * Clips a view to a rounded rectangle. The outline covers the target view's current width and
 * height, and the radius is given in dp and converted to pixels each time the outline is
 * requested.
 */
package com.vallenix.android.zebraenglish.util.ui;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import org.jetbrains.annotations.Nullable;

import unnamed.DimensionUtils;

public final class RoundOutlineProvider extends ViewOutlineProvider {

    public final View targetView;
    public final int radius;

    public RoundOutlineProvider(View view, int radius) {
        this.targetView = view;
        this.radius = radius;
    }

    @Override
    public final void getOutline(@Nullable View view, @Nullable Outline outline) {
        // The view argument is not used; the size comes from the stored targetView.
        if (outline != null) {
            View target = this.targetView;
            outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), DimensionUtils.dpToPx(this.radius));
        }
    }
}
