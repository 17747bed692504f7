/*
 * Supplies an outline for the view given to its constructor, sized from that view rather than from
 * the view argument that getOutline receives.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import org.jetbrains.annotations.Nullable;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final View view;

    public RoundedOutlineProvider(View view) {
        this.view = view;
    }

    @Override
    public final void getOutline(@Nullable View view, @Nullable Outline outline) {
        // A null outline is ignored and nothing is set.
        if (outline != null) {
            // Width and height are read from the stored view on each call, so the outline follows
            // its current size.
            View target = this.view;
            // Rounded rectangle covering the whole view with a 20dp corner radius
            outline.setRoundRect(0, 0, target.getWidth(), target.getHeight(), DimensionUtils.dpToPx(20));
        }
    }
}
