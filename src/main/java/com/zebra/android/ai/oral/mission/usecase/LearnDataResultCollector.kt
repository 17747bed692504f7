/*
 * Forwards each learn-data response to the wrapped collector, first letting the use case react to
 * successful ones.
 */
package com.zebra.android.ai.oral.mission.usecase

import com.vallenix.android.network.data.Result
import com.zebra.android.ai.oral.mission.data.AiOralLearnData
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

class LearnDataResultCollector(
    private val collector: FlowCollector<ApiResponse<out Result<AiOralLearnData>>>,
    private val useCase: RefreshMissionUseCase,
) : FlowCollector<ApiResponse<out Result<AiOralLearnData>>> {

    override suspend fun emit(value: ApiResponse<out Result<AiOralLearnData>>) {
        handleLearnDataResult(value)
    }

    private suspend fun handleLearnDataResult(ri: ApiResponse<out Result<AiOralLearnData>>) {
        if (ri is ApiResponse.Success) {
            val data = ri.value.data
            // A Success whose payload is null is reported to the use case as a failed refresh
            // instead of being stored.
            if (data == null) {
                useCase.onRefreshMissionListFailed(IllegalStateException("request success but response is null"))
            } else {
                useCase.updateLearnData(data)
            }
        }
        // Every item still reaches downstream, including errors and null payloads, and only after
        // the use case has handled it.
        collector.emit(ri)
    }
}
