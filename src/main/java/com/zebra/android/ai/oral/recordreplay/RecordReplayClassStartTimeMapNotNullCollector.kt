/*
 * Works like the mapping collector but drops null start times, so downstream may receive fewer
 * emissions than upstream produces.
 */
package com.zebra.android.ai.oral.recordreplay

import kotlinx.coroutines.flow.FlowCollector

class RecordReplayClassStartTimeMapNotNullCollector(
    private val downstream: FlowCollector<Result<Long>>
) : FlowCollector<Long?> {
    override suspend fun emit(value: Long?) {
        // Null start times are skipped rather than reported as failures.
        val result = when {
            value == null -> null
            // Zero is rejected the same way as negative values.
            value > 0L -> Result.success(value)
            else -> Result.failure<Long>(IllegalStateException("ReplayInfo startTime is invalid"))
        }
        result?.let { downstream.emit(it) }
    }
}
