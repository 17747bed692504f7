/*
 * Untyped flow over a state flow that routes each upstream value through IdleStatusFlowCollector,
 * so collectors receive only IDLE statuses.
 */
package com.zebra.android.ai.oral.activity

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

// ---- Extracted lambdas from AiOralAgentActivity ----
private class IdleStatusFlow(val upstream: StateFlow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(IdleStatusFlowCollector(collector))
    }
}
