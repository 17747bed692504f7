/*
 * Keeps a process-wide list of weak references to the activities reported to it as created, and
 * drops an activity's entries when it is reported destroyed. Weak references let an activity be
 * garbage-collected even if no destroy callback arrives. Both callbacks lock the shared list
 * itself, so any other code that reads or changes activityRefs must hold that same lock.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.os.Bundle;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ActivityTracker extends ActivityLifecycleAdapter {
    @NotNull
    public static final ActivityTracker instance = new ActivityTracker();
    @NotNull
    public static final ArrayList<WeakReference<Activity>> activityRefs = new ArrayList();

    @Override
    public final void onActivityDestroyed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (activityRefs) {
            // WeakReference has identity equality, so match on the referent
            Iterator<WeakReference<Activity>> iterator = activityRefs.iterator();
            while (iterator.hasNext()) {
                // The scan goes on after a match, so an activity added twice loses both entries;
                // references already cleared return null, never match a live activity, and stay in
                // the list.
                if (iterator.next().get() == activity) {
                    iterator.remove();
                }
            }
        }
    }

    @Override
    public final void onActivityCreated(@NotNull Activity activity, @Nullable Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        synchronized (activityRefs) {
            // Nothing prevents duplicates; a second create callback for the same activity adds a
            // second entry.
            activityRefs.add(new WeakReference(activity));
        }
    }
}
