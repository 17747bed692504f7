/*
 * Passes through only the true values of a boolean state flow and drops false ones. Collection
 * never completes on its own.
 */
package com.zebra.android.ai.oral.recordreplay

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

internal class SeekAndWarmReplayFilter(
    private val source: StateFlow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect { isPlaying -> if (isPlaying) collector.emit(true) }
    }
}
