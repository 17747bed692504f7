/*
 * Counts started activities so one listener hears when the app goes to the foreground or
 * background. BaseActivity calls onStart and onStop from its own lifecycle.
 */
package com.vallenix.zebra.live.common.base

import android.app.Activity

object ActivityLifecycleHelper {
    var listener: AppStatusListener? = null
    /**
     * -1 means unset. The first onStart turns it into 1 with no foreground callback, and onDestroy
     * resets it to -1. A later onStart from 0 calls onForeground. A stop that brings it to 0 calls
     * onBackground only when the activity is not finishing.
     */
    var aliveActivity: Int = -1

    fun onStart(activity: Activity) {
        if (aliveActivity == 0) {
            listener?.onForeground()
        }
        if (aliveActivity == -1) {
            aliveActivity = 0
        }
        aliveActivity++
    }

    fun onStop(activity: Activity) {
        aliveActivity--
        if (aliveActivity == 0 && !activity.isFinishing) {
            listener?.onBackground()
        }
    }

    fun onDestroy(activity: Activity) {
        aliveActivity = -1
    }
    fun removeLister(l: AppStatusListener) {
        if (l == listener) {
            listener = null
        }
    }

}
