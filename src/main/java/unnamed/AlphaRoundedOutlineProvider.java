package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** Rounds a view's outline: the corner radius in dp and the outline's alpha. */
public final class AlphaRoundedOutlineProvider extends ViewOutlineProvider {
    public final int radiusDp;
    public final float alpha;

    public AlphaRoundedOutlineProvider(int radiusDp, float alpha) {
        this.radiusDp = radiusDp;
        this.alpha = alpha;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DimensionUtils.dpToPx(radiusDp));
        outline.setAlpha(alpha);
    }
}
