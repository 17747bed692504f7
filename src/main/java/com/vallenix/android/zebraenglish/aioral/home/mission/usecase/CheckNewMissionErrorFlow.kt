/*
 * Collects the upstream learn-data response flow through CheckNewMissionErrorCollector, so
 * failures are only logged and no state is changed before each response is forwarded.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

// checkNewMission失败不提示用户
internal class CheckNewMissionErrorFlow(
    private val flow: Flow<ApiResponse<Result<AiOralLearnData>>>,
    private val rmuc: RefreshMissionUseCase
) {
    /**
     * Suspends until the upstream flow completes, and hands each value to the given collector
     * after the error check.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<Result<AiOralLearnData>>>) =
        flow.collect(CheckNewMissionErrorCollector(collector, rmuc))
}
