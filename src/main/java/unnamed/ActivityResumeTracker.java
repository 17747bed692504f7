/*
 * Stores the most recently resumed activity in the ActivityStack singleton, but only for
 * YtkActivity instances; other activities leave the stored reference as it was.
 */
package unnamed;

import android.app.Activity;

import com.zebra.android.common.base.YtkActivity;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class ActivityResumeTracker extends ActivityLifecycleAdapter {
    @Override
    public final void onActivityResumed(@NotNull Activity activity) {
        if (activity instanceof YtkActivity) {
            ActivityStack instance = ActivityStack.getInstance();
            YtkActivity ytkActivity = (YtkActivity) activity;
            // A weak reference keeps this stored field from holding the activity in memory after
            // it is destroyed.
            instance.resumedActivity = new WeakReference<>(ytkActivity);
        }
    }
}
