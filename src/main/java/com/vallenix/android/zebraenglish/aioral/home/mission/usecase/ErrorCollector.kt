/*
 * Passes every response on to the wrapped collector, first handing the exception of any error
 * response to the refresh use case.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

class ErrorCollector<T>(
    private val collector: FlowCollector<ApiResponse<T>>,
    private val rmuc: RefreshMissionUseCase,
) : FlowCollector<ApiResponse<T>> {

    override suspend fun emit(value: ApiResponse<T>) =
        handleResult(value)

    private suspend fun handleResult(ri: ApiResponse<T>) {
        when (ri) {
            is ApiResponse.Error -> rmuc.onRefreshError(ri.exception)
            else -> {}
        }
        // This runs after the error hook, so downstream still receives errors as well as
        // successes.
        collector.emit(ri)
    }
}
