/*
 * Logs Error responses under the refresh use case's logger, then passes every response, error or
 * not, to the wrapped collector unchanged.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse
import unnamed.BizLoggable

internal class CheckNewMissionErrorCollector<T>(
    private val collector: FlowCollector<ApiResponse<T>>,
    private val rmuc: RefreshMissionUseCase
) : FlowCollector<ApiResponse<T>> by FlowCollector<ApiResponse<T>>({
    /**
     * Only Error is logged; Success and any other variant pass through with no side effect.
     */
    when (it) {
        is ApiResponse.Error -> {
            BizLoggable.logger(rmuc).error(it.exception, "checkNewMission failed")
        }
        else -> {
        }
    }
    collector.emit(it)
})
