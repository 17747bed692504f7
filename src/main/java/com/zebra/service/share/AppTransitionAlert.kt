/*
 * Gates a runnable behind the share config: a coroutine on a lazily made main scope asks whether
 * opening the fixed app name is blocked, logs the answer, and runs the runnable only if it is not
 * blocked.
 */
package com.zebra.service.share

import com.zebra.android.service.zebraShare.ZebraShareConfigManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.LogMessages
import unnamed.TreeLogger

object AppTransitionAlert {
    val lazyScope = lazy { MainScope() }

    fun confirmAppTransition(r: Runnable) {
        lazyScope.value.launch {
            val appName = "微信"
            val config = ZebraShareConfigManager.getConfig()
            val openMessage = config.blockOpen(appName).invoke()
            with(TreeLogger.logTag) {
                log(
                    LogMessages.startTagged(this, "AppTransitionAlert", "User is going to transition to ")
                        .append(appName).append(", blockOpen:").append(openMessage).toString()
                )
            }
            // A true result drops the runnable; it is not stored or retried.
            if (openMessage) {
                return@launch
            }
            r.run()
        }
    }
}
