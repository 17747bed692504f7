/*
 * Adapts one helper call into a suspend lambda that hands the helper's progress wait the manager,
 * the recording's end time, the END phase and the record info.
 */
package com.zebra.android.ai.oral.recordreplay

import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager

internal class AwaitEndOrInvalidationBlock(
    private val helper: RecordHelper,
    private val manager: AiOralReplayEngineManager,
    private val recordInfo: RecordHelper.RecordInfo,
) : suspend () -> Unit {
    override suspend fun invoke() {
        helper.waitForProgress(
            manager,
            recordInfo.endTimeMs,
            RecordProgressWaitPhase.END,
            recordInfo,
        )
    }
}
