/*
 * Static forwarder that sets the PendingIntent background-activity-start mode on the given
 * ActivityOptions.
 */
package unnamed;

import android.app.ActivityOptions;

public final class ActivityOptionsCompat {

    public static void setBackgroundActivityStartMode(ActivityOptions activityOptions, int pendingIntentCreatorBackgroundActivityStartMode) {
        activityOptions.setPendingIntentBackgroundActivityStartMode(pendingIntentCreatorBackgroundActivityStartMode);
    }
}
