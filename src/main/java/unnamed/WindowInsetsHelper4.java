/*
 * Static helper that switches off the light status bar and light navigation bar appearance.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class WindowInsetsHelper4 {

    public static void clearAppearance(WindowInsetsController windowInsetsController) {
        // A value of 0 with both flags as the mask clears those two flags and leaves every other
        // appearance bit as it was.
        windowInsetsController.setSystemBarsAppearance(0,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                        | WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
    }

}
