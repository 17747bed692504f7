/*
 * Collects the given learn-data flow through a LearnDataResultCollector, so the use case's success
 * or error callback runs for each response before the caller's collector receives it.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

class LearnDataResultFlow(
    private val flow: Flow<ApiResponse<Result<AiOralLearnData>>>,
    private val refreshMissionUseCase: RefreshMissionUseCase,
) {
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<Result<AiOralLearnData>>>) {
        // Exceptions from the upstream flow propagate to the caller.
        flow.collect(LearnDataResultCollector(collector, refreshMissionUseCase))
    }
}
