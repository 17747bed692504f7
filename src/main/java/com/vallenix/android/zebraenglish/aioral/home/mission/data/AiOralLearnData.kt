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
): BaseData() {
    /** This list with the next page's units after its own; the page's cursor and hasMore. */
    fun justAppend(page: AiOralLearnData): AiOralLearnData = copy(
        unitVoList = unitVoList.orEmpty() + page.unitVoList.orEmpty(),
        hasMore = page.hasMore,
        cursor = page.cursor,
    )

    /** This list with the unit of that id replaced by the refreshed one, when it came back. */
    fun upsetRefreshedUnit(unitUniqId: String, refreshed: AiOralRefreshedUnit): AiOralLearnData =
        refreshed.unitMissionVO?.let { newUnit ->
            copy(unitVoList = unitVoList?.map { if (it?.unitUniqId == unitUniqId) newUnit else it })
        } ?: this
}
