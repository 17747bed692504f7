/*
 * Wraps a nullable start-time flow, dropping nulls and mapping the rest to Result through a new
 * collector for each collection.
 */
package com.zebra.android.ai.oral.recordreplay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecordReplayClassStartTimeMapNotNullFlow(
    private val upstream: Flow<Long?>
) : Flow<Result<Long>> {
    override suspend fun collect(collector: FlowCollector<Result<Long>>) {
        upstream.collect(RecordReplayClassStartTimeMapNotNullCollector(collector))
    }
}
