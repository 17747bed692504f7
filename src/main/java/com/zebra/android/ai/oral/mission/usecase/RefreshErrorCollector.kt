/*
 * Logs error responses through the use case's logger. It then passes every response, of any type
 * T, unchanged to the wrapped collector.
 */
package com.zebra.android.ai.oral.mission.usecase

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse
import unnamed.Logger

class RefreshErrorCollector<T>(
    private val collector: FlowCollector<ApiResponse<out T>>,
    private val useCase: RefreshMissionUseCase,
) : FlowCollector<ApiResponse<out T>> {
    override suspend fun emit(value: ApiResponse<out T>) {
        return handleRefreshError(value)
    }

    private suspend fun handleRefreshError(ri: ApiResponse<out T>) {
        if (ri is ApiResponse.Error) {
            Logger.of(useCase).error(ri.exception, "refreshSingleUnit failed")
        }
        // This runs for all responses, so logging never filters the stream.
        collector.emit(ri)
    }
}
