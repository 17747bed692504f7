/*
 * Wraps a load-more collector: an Error pushes Request.Error into the use case's loadMoreState and
 * is logged. Every response is then forwarded unchanged.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.zebra.viewmodel.flow.emitState
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse
import unnamed.BizLoggable

internal class LoadMoreErrorCollector<T>(
    private val collector: FlowCollector<ApiResponse<T>>,
    private val rmuc: RefreshMissionUseCase
) : FlowCollector<ApiResponse<T>> by FlowCollector<ApiResponse<T>>({
    when (it) {
        is ApiResponse.Error -> {
            // The state is emitted before logging and forwarding, so loadMoreState observers see
            // the failure first.
            rmuc.loadMoreState.emitState(Request.Error(it.exception))
            BizLoggable.logger(rmuc).error(it.exception, "loadMore failed")
        }
        else -> {
        }
    }
    collector.emit(it)
})
