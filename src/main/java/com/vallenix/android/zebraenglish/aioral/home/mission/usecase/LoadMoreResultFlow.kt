/*
 * Wraps a load-more response flow with the refresh use case. Collecting it runs each value through
 * LoadMoreCollector, which updates the use case's paging state before forwarding the value to the
 * caller's collector.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

class LoadMoreResultFlow(
    private val flow: Flow<ApiResponse<Result<AiOralLearnData>>>,
    private val rmuc: RefreshMissionUseCase,
) {

    suspend fun collectInto(
        collector: FlowCollector<ApiResponse<Result<AiOralLearnData>>>,
    ) = flow.collect(LoadMoreCollector(collector, rmuc))
}
