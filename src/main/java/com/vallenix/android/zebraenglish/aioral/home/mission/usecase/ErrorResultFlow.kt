/*
 * Wraps a response flow with the refresh use case. Collecting it sends each value through
 * ErrorCollector, which reports errors before handing every value to the caller's collector.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

class ErrorResultFlow(
    private val flow: Flow<ApiResponse<Result<AiOralLearnData>>>,
    private val rmuc: RefreshMissionUseCase,
) {

    suspend fun collectInto(
        collector: FlowCollector<ApiResponse<Result<AiOralLearnData>>>,
    ) = flow.collect(ErrorCollector(collector, rmuc))
}
