/*
 * Wraps a downstream FlowCollector. Each Success is logged with its data through the repository's
 * logger, and then every value is passed on unchanged.
 */
package com.zebra.android.ai.oral.repo

import kotlinx.coroutines.flow.FlowCollector
import unnamed.NetResult

internal class ReplaySuccessCollector<T>(
    private val collector: FlowCollector<NetResult<T>>,
    private val repository: RoomInitializeRepository
) : FlowCollector<NetResult<T>> {
    override suspend fun emit(value: NetResult<T>) {
        if (value is NetResult.Success) {
            repository.logger().i("fetch replayInfo success: ${value.data}")
        }
        collector.emit(value)
    }
}
