/*
 * Forwards every response to the downstream collector unchanged, and first logs the exception
 * through the use case's logger when the response is an ApiResponse.Error.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

internal class ReportClickErrorCollector<T>(
    private val collector: FlowCollector<ApiResponse<out T>>,
    private val useCase: RefreshMissionUseCase,
) : FlowCollector<ApiResponse<out T>> {

    override suspend fun emit(value: ApiResponse<out T>) {
        if (value is ApiResponse.Error) {
            useCase.logger().error(value.exception, "reportClick failed")
        }
        // This runs after the error branch too, so a logged error still reaches downstream.
        collector.emit(value)
    }
}
