/*
 * Turns each nullable start time into a Result and forwards it downstream, so every upstream value
 * yields exactly one emission.
 */
package com.zebra.android.ai.oral.recordreplay

import kotlinx.coroutines.flow.FlowCollector

class RecordReplayClassStartTimeMapCollector(
    private val downstream: FlowCollector<Result<Long>>
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        val result = when {
            value == null -> Result.failure<Long>(IllegalStateException("StageInfo is null"))
            // Only strictly positive times succeed, so 0 or -5 get the invalid failure.
            value > 0L -> Result.success(value)
            else -> Result.failure<Long>(IllegalStateException("StageInfo currentTime is invalid"))
        }
        downstream.emit(result)
    }
}
