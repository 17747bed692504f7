/*
 * Applies the system bar insets to a view according to an EdgeToEdgeConfig. On each dispatch it
 * reads the system bar insets and marks the sides that the config consumes. It passes these, with
 * the config's padding flag and ADD mode, to EdgeToEdgeHelper.applyInsets, then lets the view
 * handle the same insets as usual.
 */
package unnamed;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeConfig;
import com.vallenix.android.zebraenglish.activity.base.EdgeToEdgeHelper;
import com.vallenix.android.zebraenglish.activity.base.InsetsSource;
import com.vallenix.android.zebraenglish.activity.base.InsetsUpdateMode;

/**
 * Installed as a view's OnApplyWindowInsetsListener, so it runs on every insets dispatch to that
 * view.
 */
public final class EdgeToEdgeConfigInsetsListener implements OnApplyWindowInsetsListener {
    /**
     * The config and source are fixed at construction; only their getters are read per dispatch.
     */
    public final EdgeToEdgeConfig config;
    public final InsetsSource source;

    public EdgeToEdgeConfigInsetsListener(EdgeToEdgeConfig edgeToEdgeConfig, InsetsSource insetsSource) {
        this.config = edgeToEdgeConfig;
        this.source = insetsSource;
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        EdgeToEdgeConfig config = this.config;
        InsetsSource source = this.source;
        // Only the system bar insets are read; IME insets are not part of Type.systemBars.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        // null for each side whose inset is consumed, 0 for the others
        Integer zero = 0;
        Integer top = config.getConsumeTopInset() ? null : zero;
        Integer bottom = config.getConsumeBottomInset() ? null : zero;
        Integer left = config.getConsumeLeftInset() ? null : zero;
        Integer right = config.getConsumeRightInset() ? null : zero;
        // The four sides are passed in top, bottom, left, right order.
        InsetOverrides overrides = new InsetOverrides(top, bottom, left, right);
        int systemBars = WindowInsetsCompat.Type.systemBars();
        boolean padding = config.isPadding();
        InsetsUpdateMode mode = InsetsUpdateMode.ADD;
        // All four side flags are passed as true; which sides apply is left to the overrides.
        // isPadding decides which view property the helper changes.
        EdgeToEdgeHelper.applyInsets(view, source, systemBars, insets, true, true, true, true, padding, mode, overrides);
        // Hands the insets on to the view's own handling rather than consuming them here.
        return ViewCompat.onApplyWindowInsets(view, windowInsets);
    }
}
