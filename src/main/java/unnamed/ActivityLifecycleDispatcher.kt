package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Tells the app's activity lifecycles the app-level events that Android has no callback for: the
 * first activity, the app entering the foreground and the background, every resume of any
 * activity (a global resume) and an activity that finishes. The per-activity callbacks reach each
 * lifecycle directly.
 */
class ActivityLifecycleDispatcher(private val lifecycles: Collection<ActivityLifecycleAdapter>) :
    Application.ActivityLifecycleCallbacks {
    private var attached = false
    private var started = 0
    private var changingConfigurations = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!attached) {
            attached = true
            lifecycles.forEach { it.onFirstActivityAttached(activity) }
        }
    }

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0) {
            if (changingConfigurations) {
                changingConfigurations = false
            } else {
                lifecycles.forEach { it.onAppEnteredForeground(activity) }
            }
        }
    }

    override fun onActivityResumed(activity: Activity) {
        lifecycles.forEach { it.onGlobalResume(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started == 0) {
            // A configuration change stops and restarts the activity: the app stays in the foreground.
            if (activity.isChangingConfigurations) {
                changingConfigurations = true
            } else {
                lifecycles.forEach { it.onAppEnteredBackground(activity) }
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (activity.isFinishing) {
            lifecycles.forEach { it.onActivityClosed(activity) }
        }
    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
