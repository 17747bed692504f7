/*
 * Applies a load-more page to the refresh use case. A success with data appends the new units to
 * the learn data, stores the returned cursor, and publishes the has-more flag and a success state.
 * A success with null data is logged and published as an error state. Every response then reaches
 * the wrapped collector.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebra.viewmodel.SharedFlowEmitter
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import unnamed.ApiResponse
import unnamed.BizLoggable
import unnamed.SuccessData

class LoadMoreCollector(
    private val collector: FlowCollector<ApiResponse<Result<AiOralLearnData>>>,
    private val rmuc: RefreshMissionUseCase,
) : FlowCollector<ApiResponse<Result<AiOralLearnData>>> {

    override suspend fun emit(value: ApiResponse<Result<AiOralLearnData>>) =
        handleResult(value)

    private suspend fun handleResult(ri: ApiResponse<Result<AiOralLearnData>>) {
        when (val result = ri) {
            is ApiResponse.Success -> {
                val data = (result.value as SuccessData<AiOralLearnData>).data
                // A null unit list on either side counts as empty, so 3 held units plus 2 loaded
                // gives 5; if no learn data is held yet, it stays null.
                if (data != null) {
                    // Append the newly loaded units to the current list
                    rmuc.learnData.update { old ->
                        old?.copy(
                            unitVoList = (old.unitVoList
                                ?: emptyList()) + (data.unitVoList ?: emptyList())
                        )
                    }
                    // The cursor is stored before the states are emitted, so anything reacting to
                    // them already sees the new cursor.
                    rmuc.cursor = data.cursor
                    SharedFlowEmitter.emitState(rmuc.hasMoreState, data.hasMore)
                    SharedFlowEmitter.emitState(rmuc.loadMoreState, Request.Success(data))
                } else {
                    BizLoggable.from(rmuc).d("loadMore failed, response is null")
                    SharedFlowEmitter.emitState(
                        rmuc.loadMoreState,
                        Request.Error(IllegalStateException("request success but response is null"))
                    )
                }
            }

            else -> {}
        }
        // Responses that are not successes skip the handling above but are still forwarded here.
        collector.emit(ri)
    }
}
