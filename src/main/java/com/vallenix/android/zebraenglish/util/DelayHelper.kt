/*
 * Runs a callback on the main thread once an activity other than a WelcomePage is on top of the
 * activity stack, re-polling the stack after each short delay. GlobalScope means the wait is not
 * tied to any screen's lifetime.
 */
package com.vallenix.android.zebraenglish.util

import com.zebra.android.common.base.YtkActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import unnamed.ActivityStack
import unnamed.WelcomePage

object DelayHelper {
    @JvmStatic
    fun delayToPassWelcomeActivity(callback: () -> Unit) {
        GlobalScope.launch(Dispatchers.Main) {
            // Wait up to 10 times 100 ms until the top activity is no longer the welcome page
            var remaining = 10
            var topActivity: YtkActivity? = ActivityStack.getInstance().getTopActivity()
            while (topActivity == null || topActivity is WelcomePage) {
                // The callback still runs once the budget is spent, even if the welcome page or no
                // activity is on top.
                if (remaining-- <= 0) {
                    break
                }
                delay(100L)
                topActivity = ActivityStack.getInstance().getTopActivity()
            }
            callback.invoke()
        }
    }
}
