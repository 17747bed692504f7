/*
 * Filters engine connection statuses, forwarding only CONNECTED values to the wrapped collector
 * and silently dropping every other status, such as IDLE.
 */
package com.zebra.android.ai.oral.usecase

import com.zebra.android.ai.oral.data.EngineConnectionStatus
import kotlinx.coroutines.flow.FlowCollector

internal class ConnectedStatusCollector(private val collector: FlowCollector<EngineConnectionStatus.CONNECTED>) :
    FlowCollector<EngineConnectionStatus> {
    override suspend fun emit(value: EngineConnectionStatus) {
        if (value is EngineConnectionStatus.CONNECTED) {
            collector.emit(value)
        }
    }
}
