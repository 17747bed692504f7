/*
 * Turns an Episode flow into an Int flow by wrapping each downstream collector in
 * AiOralLiveActivityDebugFlowCollector.
 */
package com.zebra.android.ai.oral.activity

import com.vallenix.zebra.live.common.data.course.Episode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("FunctionName")
internal fun AiOralLiveActivityDebugFlow(upstream: Flow<Episode>): Flow<Int> {
    return object : Flow<Int> {
        override suspend fun collect(collector: FlowCollector<Int>) {
            // Cold: each collection starts its own upstream collection.
            upstream.collect(AiOralLiveActivityDebugFlowCollector(collector))
        }
    }
}
