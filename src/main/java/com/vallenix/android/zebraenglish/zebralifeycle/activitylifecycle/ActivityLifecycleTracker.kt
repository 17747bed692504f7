package com.vallenix.android.zebraenglish.zebralifeycle.activitylifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

/**
 * Tells when the app last came back to the foreground: lastStartTime is the elapsedRealtime at
 * which the first activity started again after all had stopped (0 until that happens; the cold
 * start does not count). Registered with the app's activity tracking (ActivityStack.init).
 */
object ActivityLifecycleTracker : Application.ActivityLifecycleCallbacks {

    @JvmStatic
    @Volatile
    var lastStartTime: Long = 0L
        private set

    private var started = 0
    private var wasInBackground = false

    override fun onActivityStarted(activity: Activity) {
        if (started++ == 0 && wasInBackground) {
            lastStartTime = SystemClock.elapsedRealtime()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (--started <= 0) {
            started = 0
            wasInBackground = !activity.isChangingConfigurations
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
