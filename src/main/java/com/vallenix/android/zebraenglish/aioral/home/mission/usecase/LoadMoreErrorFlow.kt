/*
 * Pipes the upstream learn-data response flow through LoadMoreErrorCollector, so load failures
 * reach loadMoreState before the caller's collector receives each response.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

internal class LoadMoreErrorFlow(
    private val flow: Flow<ApiResponse<Result<AiOralLearnData>>>,
    private val rmuc: RefreshMissionUseCase
) {
    /**
     * Returns only when the upstream flow completes.
     */
    suspend operator fun invoke(collector: FlowCollector<ApiResponse<Result<AiOralLearnData>>>) =
        flow.collect(LoadMoreErrorCollector<Result<AiOralLearnData>>(collector, rmuc))
}
