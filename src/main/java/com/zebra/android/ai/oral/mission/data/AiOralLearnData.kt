package com.zebra.android.ai.oral.mission.data

import com.zensazo.android.common.data.BaseData

/**
 *@desc AI口语学习数据
 */
data class AiOralLearnData(
    val studyPlanText: String?,//学习计划描述
    val studyPlanJumpUrl: String?,//学习计划跳转链接
    val unitMissionVOS: List<AiOralUnit>?,//任务列表
    val hasMore: Boolean,//是否有更多
    val cursor: String?,
    val serviceOfflineNotice: ServiceOfflineNotice?,
) : BaseData()
