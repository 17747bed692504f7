/*
 * Adds the mission grid's items to a LazyGridScope when invoked: notice cards in rows of two, then
 * each unit by its unitCardType, then one footer picked from hasMore and loadMoreRequest. Item
 * contents come from helper types invoked with the item scope, and the click, exposure and
 * load-more callbacks are handed to them unchanged. Every item spans wholeLineSpan except
 * missions, which take one grid cell each.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralNotice
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralSaleCard
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request

/**
 * 任务网格列表的内容：通知、单元与页脚。
 */
internal class HdMissionGridListContent(
    private val noticeList: List<AiOralNotice>,
    private val unitList: List<AiOralUnit>,
    private val hasMore: Boolean,
    private val loadMoreRequest: Request<AiOralLearnData>,
    private val wholeLineSpan: GridItemSpan,
    private val isScrollingProvider: () -> Boolean,
    private val cardWidth: Float,
    private val onExposure: (AiOralUnit, AiOralUserMission?) -> Unit,
    private val onClickMission: (AiOralUnit, AiOralUserMission) -> Unit,
    private val onClickSaleCard: (AiOralUnit, AiOralSaleCard) -> Unit,
    private val onClickStudyPlan: (AiOralUnit) -> Unit,
    private val onLoadMore: () -> Unit,
) : (LazyGridScope) -> Unit {
    /**
     * The order of scope.item calls is the on-screen order; notice rows, sale cards and study
     * plans have no key, so their identity follows position.
     */
    override fun invoke(scope: LazyGridScope) {
        // --- 通知卡 ---
        if (noticeList.isNotEmpty()) {
            // 每 2 个一行
            noticeList.chunked(2).forEach { rowItems ->
                scope.item(
                    span = { wholeLineSpan },
                    contentType = 12
                ) {
                    // Each row holds up to two notices; for 5 notices chunked(2) gives rows of 2,
                    // 2 and 1.
                    HDMissionGridListViewContent(rowItems, isScrollingProvider)(this)
                }
            }
        }

        // Position in unitList of the first type-1 unit, or -1 when there is none; for types [2,
        // 1, 1] it is 1, since every unit type is counted.
        val sectionUnitIndex = unitList.indexOfFirst { it.unitCardType == 1 }

        // --- UnitList（按 unitCardType 分别渲染）---
        unitList.forEachIndexed { unitIndex, unit ->
            when (unit.unitCardType) {
                1 -> {
                    // 有标题才渲染头（non-empty）
                    if (!unit.title.isNullOrEmpty()) {
                        scope.item(
                            key = "unit-${unit.unitUniqId}",
                            span = { wholeLineSpan },
                            contentType = 2
                        ) {
                            UnitTitleItem(unit, unitIndex, sectionUnitIndex, noticeList.isNotEmpty(), cardWidth.dp)(this)
                        }
                    }
                    // A null mission list counts as empty and null entries are dropped before the
                    // displayType filter, so a titleless unit with no displayType 1 missions adds
                    // nothing.
                    val missionItems = (unit.userMissionVOS ?: emptyList()).filterNotNull()
                    // 只展示 displayType==1 的 mission
                    val visibleMissions = missionItems.filter { it.displayType == 1 }
                    val isScrollingProviderCaptured = isScrollingProvider
                    // Keys come from userMissionUniqId, so ids must be unique across the whole
                    // grid, as Compose lazy layouts reject a repeated key; no span is given, so
                    // each mission fills one cell.
                    visibleMissions.forEach { mission ->
                        scope.item(
                            key = "mission-${mission.userMissionUniqId}",
                            contentType = 1
                        ) {
                            MissionItem(mission, isScrollingProviderCaptured, onExposure, unit, onClickMission)(this)
                        }
                    }
                }

                // Type 2 looks only at the first sale card: cardType 1 renders a system card, 0 a
                // trial card, and any other value, a null body or an empty list renders nothing.
                2 -> {
                    // 取首个 saleCard，按 cardType 分支
                    val card = unit.userSaleCardVOList?.firstOrNull()
                    if (card != null && card.getMaterialBody()?.cardType == 1) {
                        scope.item(
                            span = { wholeLineSpan },
                            contentType = 7
                        ) { HDMissionGridSystemSaleCardItem(unit, card, isScrollingProvider, onClickSaleCard, onExposure)(this) }
                    } else if (card != null && card.getMaterialBody()?.cardType == 0) {
                        scope.item(
                            span = { wholeLineSpan },
                            contentType = 8
                        ) { HDMissionGridTrialSaleCardItem(unit, card, isScrollingProvider, onClickSaleCard, onExposure)(this) }
                    }
                }

                // Type 3 always adds one study-plan item; unitCardType values other than 1, 2 and
                // 3 add no items.
                3 -> {
                    scope.item(
                        span = { wholeLineSpan },
                        contentType = 9
                    ) { StudyPlanItem(unit, onClickStudyPlan, isScrollingProvider)(this) }
                }
            }
        }

        // Exactly one footer is added: no_more without a next page, otherwise a retry item after
        // an Error request, else a loading item.
        if (!hasMore) {
            scope.item(
                key = "no_more",
                span = { wholeLineSpan },
                contentType = 4
            ) {
                NoMoreFooterView()
            }
            return
        }
        val loaded = loadMoreRequest as? Request.Error
        if (loaded != null) {
            scope.item(
                key = "load_more_failed",
                span = { wholeLineSpan },
                contentType = 6
            ) { HDMissionGridLoadMoreItem(onLoadMore)(this) }
        } else {
            // Any request that is not Request.Error, Success included, shows the loading footer
            // while hasMore is true.
            scope.item(
                key = "loading_more",
                span = { wholeLineSpan },
                contentType = 5
            ) { LoadingMoreView() }
        }
    }
}
