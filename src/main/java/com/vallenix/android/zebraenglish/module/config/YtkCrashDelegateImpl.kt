/*
 * Answers LogManager.LogCallback queries from the activity stack. It reports whether the top
 * activity is present and not paused, and whether it is an excluded screen. It also shows error
 * toasts from string resources; errors passed to onError are ignored.
 */
package com.vallenix.android.zebraenglish.module.config

import com.vallenix.android.zebraenglish.activity.portal.WelcomeActivity
import com.vallenix.android.zebraenglish.util.showToast
import unnamed.ActivityStack
import unnamed.AppUtils
import unnamed.LogManager
import unnamed.NoticeActivity
import unnamed.SpecialMarker
import unnamed.ThreadSafeSingleton

class YtkCrashDelegateImpl : LogManager.LogCallback {

    override fun onError(e: Throwable) = Unit

    /**
     * Reads currentActivity twice and requires both reads to give the same instance. If the top
     * activity changes between the reads, the result is false.
     */
    override fun isActivityActive(): Boolean {
        val activityStack: ActivityStack = ActivityStack.getInstance()
        val currentActivity = activityStack.currentActivity
        return currentActivity != null &&
            activityStack.currentActivity != null &&
            currentActivity === activityStack.currentActivity &&
            !currentActivity.isPaused()
    }

    override fun showErrorToast(messageRes: Int) {
        ThreadSafeSingleton.getInstance()
        // messageRes must be a valid string resource id, since getString throws for an unknown id.
        showToast(AppUtils.getAppContext().getString(messageRes))
    }

    /**
     * Treats a null current activity as excluded, and does the same for WelcomeActivity,
     * NoticeActivity and SpecialMarker, including subclasses.
     */
    override fun isExcludedActivity(): Boolean = when (ActivityStack.getInstance().currentActivity) {
        null, is WelcomeActivity, is NoticeActivity, is SpecialMarker -> true
        else -> false
    }
}
