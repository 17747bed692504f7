/*
 * Binds a refreshed-unit response flow to one unit id. Invoking it collects the flow through
 * RefreshedUnitResultCollector, which patches that unit in the use case's practice list before
 * forwarding each response.
 */
package com.zebra.android.ai.oral.mission.usecase

import com.vallenix.android.network.data.Result
import com.zebra.android.ai.oral.mission.data.AiOralRefreshedUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

class RefreshSingleUnitResultLambda(
    private val flow: Flow<ApiResponse<out Result<AiOralRefreshedUnit>>>,
    private val useCase: RefreshMissionUseCase,
    private val unitUniqId: String,
) {

    suspend operator fun invoke(collector: FlowCollector<ApiResponse<out Result<AiOralRefreshedUnit>>>) {
        flow.collect(RefreshedUnitResultCollector(collector, useCase, unitUniqId))
    }
}
