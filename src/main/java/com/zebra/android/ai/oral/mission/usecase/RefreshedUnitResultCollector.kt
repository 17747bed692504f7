/*
 * Replaces the matching unit in the use case's shared practice-list state with the refreshed unit
 * from each successful response. Every response is then forwarded downstream unchanged.
 */
package com.zebra.android.ai.oral.mission.usecase

import com.vallenix.android.network.data.Result
import com.zebra.android.ai.oral.mission.data.AiOralRefreshedUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import unnamed.ApiResponse
import unnamed.Logger

class RefreshedUnitResultCollector(
    private val collector: FlowCollector<ApiResponse<out Result<AiOralRefreshedUnit>>>,
    private val useCase: RefreshMissionUseCase,
    private val unitUniqId: String,
) : FlowCollector<ApiResponse<out Result<AiOralRefreshedUnit>>> {

    override suspend fun emit(value: ApiResponse<out Result<AiOralRefreshedUnit>>) {
        handleRefreshedUnitResult(value)
    }

    private suspend fun handleRefreshedUnitResult(ri: ApiResponse<out Result<AiOralRefreshedUnit>>) {
        if (ri is ApiResponse.Success) {
            // A missing data field and a missing unitMissionVO both yield null here; either one
            // only logs a warning and leaves the list untouched.
            val unit = ri.value.data?.unitMissionVO
            if (unit == null) {
                Logger.of(useCase).warn("refreshSingleUnit failed, response is null")
            } else {
                Logger.of(useCase).info("refreshSingleUnit success")

                // Swap in the refreshed unit, matched by its unique id
                val current = useCase.ketPracticeListFlow
                // update reapplies the lambda until it wins against concurrent writers. A null
                // list stays null and a null unit list becomes empty. Every entry whose id matches
                // is swapped, so with ids [a, b, a] and unitUniqId a, both a entries are replaced.
                current.update {
                    it?.copy(unitMissionVOS = it.unitMissionVOS.orEmpty().map { unitVO ->
                        if (unitVO?.unitUniqId == unitUniqId) unit
                        else unitVO
                    })
                }
            }
        }
        // Forwarding comes after the state update, even for error responses.
        collector.emit(ri)
    }
}
