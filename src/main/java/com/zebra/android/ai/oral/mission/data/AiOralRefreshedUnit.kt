package com.zebra.android.ai.oral.mission.data

import com.zensazo.android.common.data.BaseData

/**
 *@desc 局部更新-单元数据
 */
data class AiOralRefreshedUnit(
    val unitMissionVO: AiOralUnit? = null
) : BaseData()
