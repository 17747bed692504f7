/*
 * Runs one recording segment by delegating to recordSegmentWithinTimeout inside a fresh coroutine
 * scope.
 */
package com.zebra.android.ai.oral.recordreplay

import android.view.View
import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.StateFlow
import unnamed.BarrierDeps

internal suspend fun RecordHelper.recordSegmentResult(
    serviceController: ServiceController,
    aiOralReplayEngineManager: AiOralReplayEngineManager,
    jsViewReadyState: StateFlow<Boolean>,
    barrierDeps: BarrierDeps,
    recordInfo: RecordHelper.RecordInfo,
    webViewRoot: View
): RecordHelper.RecordResult {
    // coroutineScope returns only after every child launched in it completes, and a failing child
    // cancels the rest.
    return coroutineScope {
        recordSegmentWithinTimeout(
            this@recordSegmentResult,
            recordInfo,
            aiOralReplayEngineManager,
            jsViewReadyState,
            serviceController,
            barrierDeps,
            webViewRoot
        )
    }
}
