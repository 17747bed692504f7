package com.zebra.android.ai.oral.mission.data

import com.zensazo.android.common.data.BaseData

/**
 *@desc 点击任务-上报参数
 */
data class AiOralClickMissionReport(
    val sourceType: Int,
    val uniqId: String?,// 任务点uniqId
    val unitUniqId: String?,// 单元uniqId
    val businessType: Int,// 业务类型
) : BaseData()
