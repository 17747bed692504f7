/*
 * Each ActivityBase screen gets its own list of parts, built from the registry's factories. The
 * list is built once in onActivityCreated and stored against the screen. Each later lifecycle
 * event of that screen is passed to every part in list order. The entry is taken out on destroy. A
 * screen that is not an ActivityBase has no entry, so its events reach no part.
 */
package com.vallenix.android.zebraenglish.zebralifeycle.activitylifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.WeakHashMap
import unnamed.ActivityBase
import unnamed.FragmentLifecycleCallbacks
import unnamed.ZLifecycleCallbackRegistry

/**
 * Attaches the registry's parts (ZLifecycleCallbackRegistry) to each app screen as it is created
 * and hands them the screen's lifecycle; registered in the main process by ZebraLibCommonStartUp.
 */
object TopicConversationSharePerformer {
    /**
     * The keys are weak, so a screen whose destroy never arrives can still be collected. The map
     * is not synchronized, which is fine because Android delivers these callbacks on the main
     * thread.
     */
    private val parts = WeakHashMap<Activity, List<FragmentLifecycleCallbacks>>()

    val callbacks: Application.ActivityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            if (activity !is ActivityBase) return
            // The registry's list is locked while each factory runs, so changes from another
            // thread cannot break the iteration. Every screen gets fresh part instances, never
            // shared ones.
            val created = synchronized(ZLifecycleCallbackRegistry.callbacks) {
                ZLifecycleCallbackRegistry.callbacks.map { it() }
            }
            parts[activity] = created
            // Each part runs attach, onInit, onLaunchCheck and onCreate before the next part
            // starts.
            created.forEach {
                it.attach(activity)
                it.onInit()
                it.onLaunchCheck()
                it.onCreate(savedInstanceState)
            }
        }

        override fun onActivityStarted(activity: Activity) {
            parts[activity]?.forEach { it.onStart() }
        }

        override fun onActivityResumed(activity: Activity) {
            parts[activity]?.forEach { it.onResume() }
        }

        override fun onActivityPaused(activity: Activity) {
            parts[activity]?.forEach { it.onPause() }
        }

        override fun onActivityStopped(activity: Activity) {
            parts[activity]?.forEach { it.onStop() }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            parts[activity]?.forEach { it.onSaveInstanceState(outState) }
        }

        override fun onActivityDestroyed(activity: Activity) {
            // remove hands back the list and drops the entry in one step. This means onDestroy and
            // onDetach run once per screen, and later events for that screen find nothing.
            parts.remove(activity)?.forEach {
                it.onDestroy()
                it.onDetach()
            }
        }
    }
}
