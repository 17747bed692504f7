/*
 * Wraps a downstream collector so that each Failure response is logged as an error against the use
 * case's logger before it is passed on unchanged.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse
import unnamed.BizLoggable

class ErrorLoggingCollector<T>(
    private val collector: FlowCollector<ApiResponse<out T>>,
    private val refreshMissionUseCase: RefreshMissionUseCase,
) : FlowCollector<ApiResponse<out T>> {
    override suspend fun emit(value: ApiResponse<out T>) {
        if (value is ApiResponse.Failure) {
            BizLoggable.logger(refreshMissionUseCase).error(value.error(), "refreshSingleUnit failed")
        }
        // Failures are forwarded as well, so downstream still receives and handles them.
        collector.emit(value)
    }
}
