/*
 * Runs the upstream learn-data response flow through CheckNewMissionSuccessCollector, which may
 * refresh the mission list when the card count changes, then forwards each response.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

internal class CheckNewMissionSuccessFlow(
    private val flow: Flow<ApiResponse<Result<AiOralLearnData>>>,
    private val rmuc: RefreshMissionUseCase
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<Result<AiOralLearnData>>>) =
        flow.collect(CheckNewMissionSuccessCollector<Unit>(collector, rmuc))
}
