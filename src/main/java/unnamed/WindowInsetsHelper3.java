/*
 * Static helpers: one sets the light-navigation-bars bit, with value and mask both 16 so other
 * appearance bits stay, and the other removes a view's insets animation callback by passing null.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsetsController;

public final class WindowInsetsHelper3 {
    public static void setLightNavigationBars(final WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(16, 16);
    }

    public static void clearWindowInsetsCallback(final View view) {
        view.setWindowInsetsAnimationCallback(null);
    }
}
