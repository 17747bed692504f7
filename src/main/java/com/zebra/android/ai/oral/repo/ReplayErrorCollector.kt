/*
 * Wraps a downstream FlowCollector. Each Failure is logged with its exception through the
 * repository's logger, and then every value is passed on unchanged.
 */
package com.zebra.android.ai.oral.repo

import kotlinx.coroutines.flow.FlowCollector
import unnamed.NetResult

internal class ReplayErrorCollector<T>(
    private val collector: FlowCollector<NetResult<T>>,
    private val repository: RoomInitializeRepository
) : FlowCollector<NetResult<T>> {
    override suspend fun emit(value: NetResult<T>) {
        if (value is NetResult.Failure) {
            repository.logger().f(value.exception, "fetch room failed")
        }
        collector.emit(value)
    }
}
