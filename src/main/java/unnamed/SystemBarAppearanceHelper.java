/*
 * Clears only the light-navigation-bars appearance bit by writing 0 under mask 16.
 */
package unnamed;

import android.view.WindowInsetsController;

public final class SystemBarAppearanceHelper {
    public static void clearLightNavigationBars(final WindowInsetsController windowInsetsController) {
        windowInsetsController.setSystemBarsAppearance(0, 16);
    }
}
