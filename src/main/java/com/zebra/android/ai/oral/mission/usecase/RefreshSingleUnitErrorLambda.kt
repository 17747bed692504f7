/*
 * When invoked, collects the given generic response flow through RefreshErrorCollector, so errors
 * are logged before reaching the caller's collector.
 */
package com.zebra.android.ai.oral.mission.usecase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

class RefreshSingleUnitErrorLambda<T>(
    private val flow: Flow<ApiResponse<out T>>,
    private val useCase: RefreshMissionUseCase,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<out T>>) {
        flow.collect(RefreshErrorCollector(collector, useCase))
    }
}
