package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralRefreshedUnit
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

// Runs when the single-unit refresh flow completes and drops the stored refresh job.
internal class RefreshSingleUnitCleanup(
    private val useCase: RefreshMissionUseCase,
) : suspend (FlowCollector<ApiResponse<Result<AiOralRefreshedUnit>>>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<ApiResponse<Result<AiOralRefreshedUnit>>>, e: Throwable?) {
        // The job is cleared regardless of e, so failure and normal completion are handled alike;
        // the error itself is not logged here.
        useCase.refreshJob = null
    }
}
