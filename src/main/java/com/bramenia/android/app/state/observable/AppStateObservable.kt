/*
 * Works out whether the app is in the foreground or the background by counting started activities
 * through the application's lifecycle callbacks. On each change it tells the listeners, which are
 * held weakly. get makes one instance per process, and that instance registers itself with the
 * application as it is built. update compares the new state with the last one, so listeners hear
 * only real transitions.
 */
package com.bramenia.android.app.state.observable

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Whether the app is in the foreground (some activity started) or the background, told to the
 * observers on every change.
 */
class AppStateObservable private constructor(application: Application) : Application.ActivityLifecycleCallbacks {
    enum class AppState { FOREGROUND, BACKGROUND }

    fun interface Listener {
        fun onAppStateChanged(state: AppState)
    }

    val observers = ArrayList<WeakReference<Listener>>()

    @Volatile
    var state = AppState.BACKGROUND
        /**
         * Only update writes this, and only with a state that differs from the last one.
         */
        private set

    /**
     * This is not locked: the lifecycle callbacks that change it run on the main thread.
     */
    private var startedActivities = 0

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun removeObserver(listener: Listener) {
        synchronized(observers) {
            // Also drops references whose listener has been collected, so the list shrinks on each
            // removal.
            observers.removeAll { it.get() == null || it.get() === listener }
        }
    }

    private fun update(newState: AppState) {
        if (newState == state) return
        state = newState
        // Listeners are copied under the lock and called outside it, so a listener can remove
        // itself without blocking or changing the list mid-loop.
        val listeners = synchronized(observers) { observers.mapNotNull { it.get() } }
        listeners.forEach { it.onAppStateChanged(newState) }
    }

    override fun onActivityStarted(activity: Activity) {
        // From A to B, B starts before A stops, so the count goes 1, 2, 1 and stays foreground.
        if (++startedActivities == 1) update(AppState.FOREGROUND)
    }

    override fun onActivityStopped(activity: Activity) {
        // The guard stops a stop without a matching start from driving the count below zero.
        if (startedActivities > 0 && --startedActivities == 0) update(AppState.BACKGROUND)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        @Volatile
        private var instance: AppStateObservable? = null

        @JvmStatic
        fun get(application: Application): AppStateObservable =
            instance ?: synchronized(this) { instance ?: AppStateObservable(application).also { instance = it } }
    }
}
