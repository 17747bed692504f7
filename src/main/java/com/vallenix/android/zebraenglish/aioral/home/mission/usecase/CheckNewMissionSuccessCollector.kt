/*
 * On a successful check, compares the returned learn data's total mission card count with the use
 * case's current learn data. It triggers a full refresh through onRefreshSuccess when nothing is
 * held yet or the counts differ. Every response, whatever its outcome, is then forwarded
 * downstream.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.usecase

import com.vallenix.android.network.data.Result
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiResponse
import unnamed.BizLoggable
import unnamed.SuccessData

internal class CheckNewMissionSuccessCollector<T>(
    private val collector: FlowCollector<ApiResponse<Result<AiOralLearnData>>>,
    private val rmuc: RefreshMissionUseCase
) : FlowCollector<ApiResponse<Result<AiOralLearnData>>> by FlowCollector<ApiResponse<Result<AiOralLearnData>>>({
    when (it) {
        is ApiResponse.Success -> {
            // 获取最新的learnData
            val newLearnData = (it.value as SuccessData<*>).data as AiOralLearnData?
            // 判断是否有新的mission
            if (newLearnData == null) {
                BizLoggable.logger(rmuc).warn("checkNewMission failed, response is null")
            } else {
                val oldLearnData = rmuc.learnData.value
                // Example: held count 5 and new count 6 refreshes the list; 5 and 5 only logs.
                if (oldLearnData == null || newLearnData.totalMissionCardCount != oldLearnData.totalMissionCardCount) {
                    BizLoggable.logger(rmuc).info("checkNewMission found new mission, refresh whole list")
                    rmuc.onRefreshSuccess(newLearnData)
                } else {
                    BizLoggable.logger(rmuc).info("checkNewMission no new mission")
                }
            }
        }
        else -> {
        }
    }
    /**
     * Forwarding happens after any refresh, so downstream sees the response once the use case is
     * updated.
     */
    collector.emit(it)
})
