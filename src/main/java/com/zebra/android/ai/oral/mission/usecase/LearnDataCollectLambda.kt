/*
 * Turns a learn-data response flow into a suspend block. The block collects that flow through
 * LearnDataResultCollector, so the use case sees each item before the caller's collector does.
 */
package com.zebra.android.ai.oral.mission.usecase

import com.vallenix.android.network.data.Result
import com.zebra.android.ai.oral.mission.data.AiOralLearnData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

class LearnDataCollectLambda(
    private val flow: Flow<ApiResponse<out Result<AiOralLearnData>>>,
    private val useCase: RefreshMissionUseCase,
) {

    suspend operator fun invoke(collector: FlowCollector<ApiResponse<out Result<AiOralLearnData>>>) {
        flow.collect(LearnDataResultCollector(collector, useCase))
    }
}
