/*
 * Holds process-wide debug state: one shared tracker instance, a static debug switch that starts
 * false, and a shared TextHolder whose text starts as an empty string.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;

@StabilityInferred(
        parameters = 0
)
public final class ActivityDebugTracker extends ActivityLifecycleAdapter {

    @NotNull
    public static final ActivityDebugTracker instance = new ActivityDebugTracker();

    public static boolean debugEnabled;

    @NotNull
    public static final TextHolder holder;

    static {
        TextHolder textHolder = new TextHolder();
        textHolder.text = "";
        holder = textHolder;
    }

    /**
     * Empty body, so closing an activity changes none of this state.
     */
    @Override
    public void onActivityClosed(@NotNull Activity currentActivity) {
    }
}
