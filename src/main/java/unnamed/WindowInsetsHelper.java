/*
 * Static wrapper that sets insets ignoring visibility for the given type mask on a
 * WindowInsets.Builder.
 */
package unnamed;

import android.graphics.Insets;
import android.view.WindowInsets;

public final class WindowInsetsHelper {

    public static void setIgnoringVisibilityInsets(WindowInsets.Builder builder, int typeMask, Insets insets) {
        builder.setInsetsIgnoringVisibility(typeMask, insets);
    }
}
