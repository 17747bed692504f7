/*
 * Gives empty bodies to seven platform activity lifecycle callbacks and to seven app-level hooks,
 * so a subclass overrides only the events it needs. Each body does nothing but reject a null
 * argument. No state is kept here. Nothing here decides when the app-level hooks fire; that
 * depends on whoever calls them.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Abstract although every method has a body, so it is only used through a subclass.
 */
public abstract class ActivityLifecycleAdapter implements Application.ActivityLifecycleCallbacks, ActivityObserver {

    /**
     * Hooks like this one do nothing beyond the null check. A subclass that calls super still gets
     * the check.
     */
    public void onFirstActivityAttached(@NotNull Activity firstActivity) {
        NullChecks.checkNotNullParameter(firstActivity, "firstActivity");
    }

    public void onAppEnteredForeground(@NotNull Activity currentActivity) {
        NullChecks.checkNotNullParameter(currentActivity, "currentActivity");
    }

    public void onAppEnteredBackground(@NotNull Activity currentActivity) {
        NullChecks.checkNotNullParameter(currentActivity, "currentActivity");
    }

    public void onActivityFocused(@NotNull Activity currentActivity) {
        NullChecks.checkNotNullParameter(currentActivity, "currentActivity");
    }

    public void onActivityUnfocused(@NotNull Activity currentActivity) {
        NullChecks.checkNotNullParameter(currentActivity, "currentActivity");
    }

    public void onActivityClosed(@NotNull Activity currentActivity) {
        NullChecks.checkNotNullParameter(currentActivity, "currentActivity");
    }

    public void onGlobalResume(@NotNull Activity currentActivity) {
        NullChecks.checkNotNullParameter(currentActivity, "currentActivity");
    }

    /**
     * The saved-state bundle is null on a fresh creation, so only the activity is checked.
     */
    @Override
    public void onActivityCreated(@NotNull Activity activity, @Nullable Bundle savedInstanceState) {
        NullChecks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityDestroyed(@NotNull Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityPaused(@NotNull Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityResumed(@NotNull Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
    }

    /**
     * Declared final, so subclasses cannot react to state saving. Both the activity and the out
     * bundle must be non-null.
     */
    @Override
    public final void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
        NullChecks.checkNotNullParameter(activity, "activity");
        NullChecks.checkNotNullParameter(outState, "outState");
    }

    @Override
    public void onActivityStarted(@NotNull Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
    }

    @Override
    public void onActivityStopped(@NotNull Activity activity) {
        NullChecks.checkNotNullParameter(activity, "activity");
    }
}
