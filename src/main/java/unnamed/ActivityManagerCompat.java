/*
 * Fetches the calling app's recorded process exit reasons from the system, with no pid filter and
 * no count limit.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.ApplicationExitInfo;

import java.util.List;

public final class ActivityManagerCompat {
    public static List<ApplicationExitInfo> getExitReasons(ActivityManager activityManager) {
        return activityManager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
