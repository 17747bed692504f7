/*
 * Static wrappers around two platform calls: one sets an inset type's visibility on a
 * WindowInsets.Builder, the other turns on light status bars.
 */
package unnamed;

import android.view.WindowInsets;
import android.view.WindowInsetsController;

public final class WindowInsetsHelper2 {

    public static void setInsetVisible(WindowInsets.Builder builder, int type, boolean visible) {
        builder.setVisible(type, visible);
    }

    public static void setLightSystemBars(WindowInsetsController controller) {
        // Passing the flag as both value and mask sets only the light-status-bar bit and leaves
        // the other appearance bits unchanged.
        controller.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
    }
}
