/*
 * Caches the status bar height in pixels, read from the platform dimen "status_bar_height", with
 * -1 meaning not yet resolved. If the resource is missing, the value stays -1, so -1 is returned
 * and the lookup repeats on the next call.
 */
package unnamed;

import android.content.Context;

public final class StatusBarHeightUtil {
    public static int statusBarHeight;

    public static boolean initialized;

    static {
        statusBarHeight = -1;
    }

    public static int getStatusBarHeight(Context context) {
        int i = statusBarHeight;
        if (i != -1) {
            return i;
        }
        if (i <= 0) {
            int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (identifier > 0) {
                statusBarHeight = context.getResources().getDimensionPixelSize(identifier);
            }
        }
        return statusBarHeight;
    }
}
