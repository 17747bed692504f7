/*
 * When the RestartAccount cache flag isRestarting is set, this resets it to false and logs
 * restartAccount/finished, and otherwise does nothing.
 */
package com.vallenix.android.zebraenglish.util

import com.vallenix.android.zebraenglish.log.SlsClog
import unnamed.CacheStore

internal object LoginHelperTrialRegisterOnEnd : () -> Unit {

    override fun invoke() {
        val isRestarting = CacheStore.of("RestartAccount", null).getBoolean("isRestarting", false)
        if (isRestarting) {
            CacheStore.of("RestartAccount", null).putBoolean("isRestarting", false)
            SlsClog.logEventToCategory("restartAccount/finished")
        }
    }
}
