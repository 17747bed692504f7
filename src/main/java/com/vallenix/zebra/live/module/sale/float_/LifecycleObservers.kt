package com.vallenix.zebra.live.module.sale.float_

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Follows the app's activities for the sale room's floating video (CommerceAndroid.initLifecycles):
 * the floating window is a system overlay, so it leaves the screen when the app goes to the
 * background and comes back with the app.
 */
object LifecycleObservers {

    /** Activities started and not yet stopped; 0 means the app is in the background. */
    private var startedActivities = 0

    fun setLifecycleCallbacks(application: Application) {
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                if (startedActivities++ == 0) {
                    FloatWindowManager.onAppForeground()
                }
            }

            override fun onActivityStopped(activity: Activity) {
                if (startedActivities > 0 && --startedActivities == 0) {
                    FloatWindowManager.onAppBackground()
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
