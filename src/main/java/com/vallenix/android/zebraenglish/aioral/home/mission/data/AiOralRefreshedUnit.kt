/*
 * Pairs a refreshed unit, which may be null, with the new total count of mission cards.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.data

import com.zensazo.android.common.data.BaseData

data class AiOralRefreshedUnit constructor(
    val unitMissionVO: AiOralUnit?=null,
    val totalMissionCardCount: Int
) : BaseData()
