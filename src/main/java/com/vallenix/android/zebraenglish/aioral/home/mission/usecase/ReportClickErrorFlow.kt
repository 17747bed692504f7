/*
 * Adapts a flow of click-report responses so that each collection logs error responses through
 * ReportClickErrorCollector before passing every value on to the caller's collector.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

internal class ReportClickErrorFlow(
    private val flow: Flow<ApiResponse<out Result<Any?>>>,
    private val useCase: RefreshMissionUseCase,
) : Flow<ApiResponse<out Result<Any?>>> {

    override suspend fun collect(collector: FlowCollector<ApiResponse<out Result<Any?>>>) {
        // The type argument fixes T to Result<Any?> to match this flow's element type.
        flow.collect(ReportClickErrorCollector<Result<Any?>>(collector, this.useCase))
    }
}
