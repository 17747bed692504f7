/*
 * Hands startup data to StartupLogger on an IO coroutine, so logStartup returns at once and the
 * caller never waits for it to finish.
 */
package com.vallenix.android.zebraenglish.util.logger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.StartupCompleteInfo

object MomentLogger {

    @JvmStatic
    fun logStartup(completeInfo: StartupCompleteInfo) {
        MainScope().launch(Dispatchers.IO) {
            StartupLogger.logStartup(completeInfo).join()
        }
    }
}
