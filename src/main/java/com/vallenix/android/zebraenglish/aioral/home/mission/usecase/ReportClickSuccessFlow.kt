/*
 * Adapts a flow of click-report responses so that each collection sends values through
 * ReportClickSuccessCollector, which logs successes before forwarding each value to the caller's
 * collector.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

internal class ReportClickSuccessFlow(
    private val flow: Flow<ApiResponse<out Result<Any?>>>,
    private val useCase: RefreshMissionUseCase,
) : Flow<ApiResponse<out Result<Any?>>> {

    override suspend fun collect(collector: FlowCollector<ApiResponse<out Result<Any?>>>) {
        flow.collect(ReportClickSuccessCollector(collector, this.useCase))
    }

}
