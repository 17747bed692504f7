/*
 * Flushes the FrogManager key-value store, cast to FrogLogger, when the app enters the foreground,
 * and again if a 30-second countdown runs out. It also logs each activity lifecycle callback under
 * the "behavior" tag. The countdown starts on entering the foreground and stops on every global
 * resume. Its timeout flush therefore happens only when no global resume stops it within 30,000
 * ms.
 */
package com.vallenix.android.zebraenglish.util.activitylifecycle.lifecycles

import android.app.Activity
import android.os.Bundle
import unnamed.ActivityLifecycleAdapter
import unnamed.CountdownTimer
import unnamed.FrogLogger
import unnamed.FrogManager
import unnamed.TreeLogger

class FrogUploadCallbacks : ActivityLifecycleAdapter() {

    /**
     * 30 * 1000L gives 30,000 ms; the L suffix keeps the product a Long.
     */
    private val timer = CountdownTimer(30 * 1000L)
    private val startTimes = HashMap<Int, Long>()

    init {
        // The cast throws ClassCastException if the store is not a FrogLogger.
        timer.onTimeout = {
            (FrogManager.getInstance().keyValueStore as FrogLogger).flush()
        }
    }

    override fun onAppEnteredForeground(currentActivity: Activity) {
        timer.start()
        (FrogManager.getInstance().keyValueStore as FrogLogger).flush()
    }

    override fun onGlobalResume(currentActivity: Activity) {
        timer.stop()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        TreeLogger.tag("behavior")
        TreeLogger.info("${activity::class.java.simpleName} onCreated")
    }

    override fun onActivityDestroyed(activity: Activity) {
        TreeLogger.tag("behavior")
        TreeLogger.info("${activity::class.java.simpleName} onDestroyed")
    }

    override fun onActivityPaused(activity: Activity) {
        TreeLogger.tag("behavior")
        TreeLogger.info("${activity::class.java.simpleName} onPaused")
    }

    override fun onActivityResumed(activity: Activity) {
        TreeLogger.tag("behavior")
        TreeLogger.info("${activity::class.java.simpleName} onResumed")
    }

    override fun onActivityStarted(activity: Activity) {
        TreeLogger.tag("behavior")
        TreeLogger.info("${activity::class.java.simpleName} onStart")

        // Keyed by the activity's hash code, so an activity with an equal hash overwrites the
        // earlier entry.
        startTimes[activity.hashCode()] = System.currentTimeMillis()

    }

    override fun onActivityStopped(activity: Activity) {
        TreeLogger.tag("behavior")
        TreeLogger.info("${activity::class.java.simpleName} onStop")
    }
}
