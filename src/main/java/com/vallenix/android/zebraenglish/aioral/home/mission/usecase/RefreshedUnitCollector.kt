/*
 * Handles the response to refreshing a single unit. It either patches that unit into the use
 * case's learnData state or, when the card total no longer matches, reloads the whole list. A
 * Success with no data or no unitMissionVO is only logged as a warning. Any non-Success value
 * passes through untouched, and every response is forwarded downstream afterwards.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralRefreshedUnit
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import unnamed.ApiResponse
import unnamed.BizLoggable

class RefreshedUnitCollector(
    private val collector: FlowCollector<ApiResponse<Result<AiOralRefreshedUnit>>>,
    private val refreshMissionUseCase: RefreshMissionUseCase,
    private val unitId: String,
) : FlowCollector<ApiResponse<Result<AiOralRefreshedUnit>>> {
    override suspend fun emit(value: ApiResponse<Result<AiOralRefreshedUnit>>) {
        when (value) {
            is ApiResponse.Success -> {
                val data = value.value.data
                val newUnit = data?.unitMissionVO
                if (data == null || newUnit == null) {
                    BizLoggable.logger(refreshMissionUseCase).warn("refreshSingleUnit failed, response is null")
                } else {
                    BizLoggable.logger(refreshMissionUseCase).info("refreshSingleUnit success: $data")
                    refreshMissionUseCase.learnData.let { learnData ->
                        val remoteTotalUnitCount = data.totalMissionCardCount
                        val localTotalUnitCount = learnData.value?.totalMissionCardCount
                        // Equal totals are taken to mean the list shape is unchanged, so an
                        // in-place replacement is enough. For example, remote 12 against local 12
                        // patches one unit, while 12 against 13 or against null local data calls
                        // loadLearnData.
                        if (remoteTotalUnitCount == localTotalUnitCount) {
                            BizLoggable.logger(refreshMissionUseCase).info("update single unit in local data")
                            // Replace only the unit with the matching id, keep the rest of the local data
                            learnData.update { current ->
                                current?.copy(unitVoList = current.unitVoList.orEmpty().map {
                                    // Entries with a different id, including null entries, are
                                    // kept as they are. If no id matches, nothing is replaced,
                                    // although a null unitVoList becomes an empty list.
                                    if (it?.unitUniqId == unitId) newUnit else it
                                })
                            }
                        } else {
                            BizLoggable.logger(refreshMissionUseCase).info("totalMissionCardCount changed, refresh whole list")
                            refreshMissionUseCase.loadLearnData()
                        }
                    }
                }
            }
        }
        // Forwarded only after the local patch or the loadLearnData call has returned.
        collector.emit(value)
    }
}
