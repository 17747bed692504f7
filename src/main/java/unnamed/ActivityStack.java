package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.zebra.android.common.base.YtkActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's activities in the order they were created, so that code without a screen at hand can
 * reach the one on top. {@link #init()} starts the tracking (a start step calls it).
 */
public final class ActivityStack implements Application.ActivityLifecycleCallbacks {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private final List<Activity> activities = new ArrayList<>();
    private boolean registered;
    /** The app screen that was resumed last, held weakly. */
    public java.lang.ref.WeakReference<com.zebra.android.common.base.YtkActivity> resumedActivity;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static ActivityStack instance() {
        return INSTANCE;
    }

    public static ActivityStack current() {
        return INSTANCE;
    }

    public static ActivityStack stack() {
        return INSTANCE;
    }

    /** Starts tracking the app's activities. */
    public static synchronized void init() {
        if (!INSTANCE.registered) {
            INSTANCE.registered = true;
            AppContext.getApplication().registerActivityLifecycleCallbacks(INSTANCE);
            AppContext.getApplication().registerActivityLifecycleCallbacks(
                    com.vallenix.android.zebraenglish.zebralifeycle.activitylifecycle.ActivityLifecycleTracker.INSTANCE);
        }
    }

    /** Logs an event of the app's run (network changes, ...) with the activity on top. */
    public static void recordEvent(String event, Object data) {
        TreeLogger.tag("ActivityStack").info("%s %s top=%s", event, data, INSTANCE.getTopActivity());
    }

    /** The app's screen (a YtkActivity) resumed or created last that is still alive, or null. */
    public synchronized YtkActivity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i) instanceof YtkActivity) {
                return (YtkActivity) activities.get(i);
            }
        }
        return null;
    }

    public YtkActivity getCurrentActivity() {
        return getTopActivity();
    }

    public YtkActivity currentActivity() {
        return getTopActivity();
    }

    public synchronized List<Activity> getActivities() {
        return new ArrayList<>(activities);
    }

    @Override
    public synchronized void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        // the resumed activity is the one on top
        if (activities.remove(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public synchronized void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
