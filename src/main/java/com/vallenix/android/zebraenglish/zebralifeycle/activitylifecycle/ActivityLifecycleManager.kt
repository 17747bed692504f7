package com.vallenix.android.zebraenglish.zebralifeycle.activitylifecycle

import unnamed.ActivityLifecycleAdapter

/** The activity lifecycles of the lifecycle library, in the order they are told; the app's configured ones join them. */
object ActivityLifecycleManager {
    /** A new map each time: the library brings no lifecycles of its own. */
    fun allLifecycleMap(): LinkedHashMap<String, ActivityLifecycleAdapter> = LinkedHashMap()
}
