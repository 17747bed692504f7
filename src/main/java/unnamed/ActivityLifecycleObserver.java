/*
 * Lets an implementer react to an activity being paused, resumed or stopped; each default body
 * only rejects a null activity and otherwise does nothing.
 */
package unnamed;

import android.app.Activity;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public interface ActivityLifecycleObserver {

    default void onActivityPaused(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    default void onActivityResumed(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    default void onActivityStopped(@NotNull Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }
}
