/*
 * Holds one unit of the AI oral home mission list, with its missions or sale cards, and decides
 * whether it has anything to show. isEmpty checks only the list that matches unitCardType, so
 * other card types are never reported empty.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.data

import com.zensazo.android.common.data.BaseData

data class AiOralUnit(
    val unitUniqId: String?,
    val unitType: Int,
    val title: String?,
    val showNewTag: Boolean,
    val userMissionVOS: List<AiOralUserMission>?,
    val userSaleCardVOList: List<AiOralSaleCard>?,
    val showProgressBar: Boolean,
    val businessType: Int,
    val unitCardType: Int,
    val buttonText: String?,
    val content: String?,
    val jumpUrl: String?,
    val extraMap: Map<String, Any>?,
): BaseData() {

    /**
     * True only when unitType is 2, which is a separate field from unitCardType.
     */
    val isSystemMissionUnit: Boolean
        get() = unitType == UNIT_TYPE_SYSTEM_MISSION

    companion object {
        // 任务卡片
        const val UNIT_CARD_TYPE_MISSION = 1
        // 营销购课卡
        const val UNIT_CARD_TYPE_SALE = 2
        // 学习计划卡片
        const val UNIT_CARD_TYPE_STUDY_PLAN = 3
        // 系统任务
        private const val UNIT_TYPE_SYSTEM_MISSION = 2
    }

    /**
     * Example: a mission card whose missions all have displayType 0 counts as empty, while a study
     * plan card (type 3) returns false even with both lists null.
     */
    fun isEmpty(): Boolean {
        if (unitCardType == UNIT_CARD_TYPE_MISSION) {
            // A null list yields null here, which isNullOrEmpty treats as empty.
            val missionFilter = userMissionVOS?.filter{ it != null && it.displayType == 1}
            if (missionFilter.isNullOrEmpty()) {
                // 屏蔽掉错误数据
                return true
            }
        }

        if (unitCardType == UNIT_CARD_TYPE_SALE) {
            if (userSaleCardVOList.isNullOrEmpty()) {
                // 屏蔽掉错误数据
                return true
            }
        }

        return false
    }
}
