/*
 * Stops the client under its mutex: it clears the started flag, cancels the dispatcher and its
 * job, then drops the reference.
 */
package com.bramenia.android.common.log

import kotlinx.coroutines.cancel
import kotlinx.coroutines.sync.withLock

internal suspend fun stopCommonLog(): Unit = CommonLogClient.mutex.withLock {
    CommonLogClient.started.set(false)
    CommonLogClient.dispatcher?.let { dispatcher ->
        dispatcher.job.cancel()
        dispatcher.cancel()
    }
    CommonLogClient.dispatcher = null
}
