/*
 * Collector decorator that passes a value downstream only when it is an IDLE connection status,
 * and silently drops everything else, including null.
 */
package com.zebra.android.ai.oral.activity

import com.zebra.android.ai.oral.data.EngineConnectionStatus
import kotlinx.coroutines.flow.FlowCollector

// ---- Extracted lambdas from AiOralAgentActivity ----
internal class IdleStatusFlowCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is EngineConnectionStatus.IDLE) {
            downstream.emit(value)
        }
    }
}
