package com.vallenix.android.zebraenglish.aioral.home.mission.data

import com.zensazo.android.common.data.BaseData

/**
 * The returned cursor feeds the next getPhoneLearnData or getHDLearnData call while hasMore is
 * true.
 */
data class AiOralLearnData constructor(
    val noticePinnedDescList: List<AiOralNotice>?,
    val unitVoList: List<AiOralUnit>?,
    val hasMore: Boolean,
    val cursor: String?,
    val totalMissionCardCount: Int,
): BaseData()
