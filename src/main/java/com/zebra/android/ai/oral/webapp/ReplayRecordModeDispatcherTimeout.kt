/*
 * Handles a TimeoutException by logging it with a fixed message as an error through the fragment's
 * common logger. It does not rethrow.
 */
package com.zebra.android.ai.oral.webapp

import java.util.concurrent.TimeoutException

internal class ReplayRecordModeDispatcherTimeout(
    private val fragment: AiOralWebAppFragment,
) : Function1<TimeoutException, Unit> {
    override fun invoke(error: TimeoutException) {
        fragment.commonLogger.error(error, "Web command callback observation timed out")
    }
}
