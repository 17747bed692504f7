/*
 * Starts the common log client under its mutex. The first call stores the sync clock, initializes
 * the client with a state observer, then marks it started. Later calls only log an error when
 * debugging is enabled.
 */
package com.bramenia.android.common.log

import android.app.Application
import android.util.Log
import com.bramenia.android.common.log.utils.CommonStateLogObserver
import kotlinx.coroutines.sync.withLock
import unnamed.DebugConfig
import unnamed.LogState
import unnamed.StateObservable
import unnamed.SyncClock

internal suspend fun startCommonLog(
    syncClock: SyncClock,
    commonStateObservable: StateObservable<LogState>,
    application: Application,
    isOnline: Boolean
): Unit = CommonLogClient.mutex.withLock {
    // Checking and setting the flag under the same lock stops concurrent starts from initializing
    // twice.
    if (CommonLogClient.started.get()) {
        if (DebugConfig.debugEnabled) {
            Log.e("CommonLog", "CommonLog had already initialized!")
        }
    } else {
        CommonLogClient.syncClock = syncClock
        CommonLogClient.initialize(
            application,
            commonStateObservable,
            isOnline,
            CommonStateLogObserver(commonStateObservable)
        )
        CommonLogClient.started.set(true)
    }
}
