/*
 * Wraps an upstream flow of single-unit refresh responses so that each collection sends every
 * value through a RefreshSingleUnitSuccessCollector, which gets the downstream collector, the use
 * case and the unit id.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralRefreshedUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse

internal class RefreshSingleUnitSuccessFlow(
    private val flow: Flow<ApiResponse<out Result<AiOralRefreshedUnit>>>,
    private val useCase: RefreshMissionUseCase,
    private val unitUniqId: String,
) : Flow<ApiResponse<out Result<AiOralRefreshedUnit>>> {

    override suspend fun collect(collector: FlowCollector<ApiResponse<out Result<AiOralRefreshedUnit>>>) {
        // A new wrapping collector is built on each collect call, so separate collectors of this
        // flow never share one.
        flow.collect(RefreshSingleUnitSuccessCollector(collector, this.useCase, this.unitUniqId))
    }
}
