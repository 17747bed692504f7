/*
 * Builds a cold Flow that, on each collection, collects the given StateFlow through
 * ConnectedStatusCollector, so downstream sees only CONNECTED values. A StateFlow never completes,
 * so collection lasts until it is cancelled.
 */
package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.data.EngineConnectionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

@Suppress("FunctionName")
internal fun ConnectedStatusFlow(stateFlow: StateFlow<EngineConnectionStatus>): Flow<EngineConnectionStatus.CONNECTED> =
    object : Flow<EngineConnectionStatus.CONNECTED> {
        override suspend fun collect(collector: FlowCollector<EngineConnectionStatus.CONNECTED>) {
            stateFlow.collect(ConnectedStatusCollector(collector))
        }
    }
