/*
 * Collects the given flow of refreshed-unit responses through an ErrorLoggingCollector, so
 * failures are logged before they reach the caller's collector.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralRefreshedUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

class ErrorLoggingFlow(
    private val flow: Flow<ApiResponse<Result<AiOralRefreshedUnit>>>,
    private val refreshMissionUseCase: RefreshMissionUseCase,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<Result<AiOralRefreshedUnit>>>) {
        // Suspends until the upstream flow completes, and each value reaches the caller only after
        // the failure check.
        flow.collect(ErrorLoggingCollector(collector, refreshMissionUseCase))
    }
}
