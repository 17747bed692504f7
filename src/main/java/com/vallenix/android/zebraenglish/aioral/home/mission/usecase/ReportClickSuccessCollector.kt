/*
 * Forwards every click-report response downstream unchanged. For an ApiResponse.Success it first
 * logs "reportClick success" through the use case's logger, and it passes other responses on
 * without logging.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

internal class ReportClickSuccessCollector(
    private val collector: FlowCollector<ApiResponse<out Result<Any?>>>,
    private val useCase: RefreshMissionUseCase,
) : FlowCollector<ApiResponse<out Result<Any?>>> {
    override suspend fun emit(value: ApiResponse<out Result<Any?>>) {
        if (value is ApiResponse.Success) {
            value.data.data
            useCase.logger().info("reportClick success")
        }
        collector.emit(value)
    }
}
