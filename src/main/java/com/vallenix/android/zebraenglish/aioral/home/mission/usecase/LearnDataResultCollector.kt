/*
 * Intercepts learn-data responses to hand successful results to the use case before forwarding
 * them downstream. A Success with null data is reported through onRefreshError, and a Success with
 * data goes to onRefreshSuccess.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

class LearnDataResultCollector(
    private val collector: FlowCollector<ApiResponse<Result<AiOralLearnData>>>,
    private val refreshMissionUseCase: RefreshMissionUseCase,
) : FlowCollector<ApiResponse<Result<AiOralLearnData>>> {
    override suspend fun emit(value: ApiResponse<Result<AiOralLearnData>>) {
        // Only Success is matched and the when has no else branch, so Failure values skip both
        // callbacks.
        when (value) {
            is ApiResponse.Success -> {
                val data = value.value.data
                if (data == null) {
                    val e = IllegalStateException("request success but response is null")
                    refreshMissionUseCase.onRefreshError(e)
                } else {
                    refreshMissionUseCase.onRefreshSuccess(data)
                }
            }
        }
        // Emitted after the callback returns, so the use case has seen the result before
        // downstream does.
        collector.emit(value)
    }
}
