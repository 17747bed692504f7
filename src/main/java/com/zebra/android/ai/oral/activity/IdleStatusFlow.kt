/*
 * Exposes a state flow of engine connection statuses as a flow of only its IDLE values, dropping
 * null and every other status. Since a StateFlow never completes, collecting this runs until it is
 * cancelled.
 */
package com.zebra.android.ai.oral.activity

import com.zebra.android.ai.oral.data.EngineConnectionStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

/**
 * 只要IDLE的Flow:
 */
internal class IdleStatusFlow(private val source: StateFlow<EngineConnectionStatus?>) : Flow<EngineConnectionStatus> {

    override suspend fun collect(collector: FlowCollector<EngineConnectionStatus>) {
        source.collect {
            if (it is EngineConnectionStatus.IDLE) {
                collector.emit(it)
            }
        }
    }

}
