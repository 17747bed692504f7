/*
 * Wraps a nullable start-time flow so that each collection runs upstream through a fresh mapping
 * collector that emits Result values.
 */
package com.zebra.android.ai.oral.recordreplay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RecordReplayClassStartTimeMapFlow(
    private val upstream: Flow<Long?>
) : Flow<Result<Long>> {
    override suspend fun collect(collector: FlowCollector<Result<Long>>) {
        upstream.collect(RecordReplayClassStartTimeMapCollector(collector))
    }
}
