package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralNotice
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralSaleCard
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Composable
fun PhoneMissionListView(
    listState: LazyListState,
    refreshing: Boolean,
    unitList: List<AiOralUnit>,
    noticeList: List<AiOralNotice>,
    refreshRequest: Request<AiOralLearnData?>,
    loadMoreRequest: Request<AiOralLearnData?>,
    hasMore: Boolean,
    scrollToTop: Flow<Unit>,
    onClickMission: (AiOralUnit, AiOralUserMission) -> Unit,
    onClickSaleCard: (AiOralUnit, AiOralSaleCard) -> Unit,
    onClickStudyPlan: (AiOralUnit) -> Unit,
    onLoadMore: () -> Unit,
    onExposure: (AiOralUnit, AiOralUserMission?) -> Unit,
    onScrollToTopChanged: (Boolean) -> Unit,
) {
    LaunchedEffect(listState) {
        scrollToTop.onEach {
            listState.scrollToItem(0)
        }.launchIn(this)
    }
    LaunchedEffect(listState) {
        // Because of distinctUntilChanged, the callback fires only when the list crosses from the
        // first item to a later one or back. It does not fire on every scroll frame.
        snapshotFlow { listState.firstVisibleItemIndex > 0 }
            .distinctUntilChanged()
            .collectLatest {
                onScrollToTopChanged(it)
            }
    }

    val scrolling by remember(listState) {
        derivedStateOf { listState.isScrollInProgress }
    }
    // The item composables get this stable lambda instead of a Boolean. The scroll state is then
    // read only where it is invoked.
    val isScrollingProvider = remember { { scrolling } }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 44.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 20.dp),
        userScrollEnabled = !refreshing
    ) {
        item(key = "title_placeholder") {
            // 标题占位
            Box(modifier = Modifier
                .height(56.dp)
                .fillMaxWidth())
        }

        for (it in noticeList) {
            // Notices of any other type are skipped.
            when (it.type) {
                1 -> item(contentType = 10) {
                    LessonStartItem(it, isScrollingProvider)(this)
                }

                2 -> item(contentType = 11) {
                    RightsDescItem(it, isScrollingProvider)(this)
                }
            }
        }

        val hasNotice = noticeList.isNotEmpty()
        // This is an index into unitList, or -1 when no unit has type 1.
        val firstUnfinishedIndex = unitList.indexOfFirst {
            it.unitCardType == 1
        }

        unitList.forEachIndexed { index, unit ->
            when (unit.unitCardType) {
                1 -> {
                    val prev = unitList.getOrNull(index - 1)
                    // The 20dp gap is added only between two consecutive type-1 units.
                    if (prev != null && prev.unitCardType == 1) {
                        item {
                            Spacer(modifier = Modifier.height(20.dp))
                        }
                    }

                    // A unit with a null or empty title gets no header, but its missions are still
                    // listed.
                    val title = unit.title ?: ""
                    if (title.isNotEmpty()) {
                        item(key = "unit-${unit.unitUniqId}", contentType = 2) {
                            GroupTitleItem(unit, index, firstUnfinishedIndex, hasNotice)(this)
                        }
                    }

                    (unit.userMissionVOS ?: emptyList())
                        .filterNotNull()
                        .filter { it.displayType == 1 }
                        .forEach {
                            // Keys must be unique in a LazyColumn, so a repeated userMissionUniqId
                            // among these missions would fail at runtime.
                            item(key = "mission-${it.userMissionUniqId}", contentType = 1) {
                                PhoneMissionCardItem(it, isScrollingProvider, onExposure, unit, onClickMission)(this)
                            }
                        }
                }

                2 -> {
                    val card = unit.userSaleCardVOList?.firstOrNull()
                    // Only the first sale card is used. Any cardType other than 0 or 1 renders
                    // nothing.
                    if (card != null && card.getMaterialBody()?.cardType == 1) {
                        item(contentType = 7) {
                            SystemSaleCardItem(
                                unit,
                                card,
                                isScrollingProvider,
                                onClickSaleCard,
                                onExposure
                            )(this)
                        }
                    } else if (card != null && card.getMaterialBody()?.cardType == 0) {
                        item(contentType = 8) {
                            TrialSaleCardItem(
                                unit,
                                card,
                                isScrollingProvider,
                                onClickSaleCard,
                                onExposure
                            )(this)
                        }
                    }
                }

                3 -> {
                    item(contentType = 9) {
                        SetStudyPlanItem(unit, onClickStudyPlan, isScrollingProvider)(this)
                    }
                }

                else -> {}
            }
        }

        // Footer precedence: the end divider when there is nothing more to load, else the retry
        // item after a failed load, else the loading indicator.
        if (!hasMore) {
            item(key = "no_more", contentType = 4) {
                Box(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp, top = 24.dp, bottom = 4.dp)
                        .fillMaxWidth()
                        .height(1.dp)
                        .background(color = AiOralColors.Neutral2.copy(alpha = 0.1f))
                )
            }
        } else (loadMoreRequest as? Request.Error)?.let {
            item(key = "load_more_failed", contentType = 6) {
                LoadMoreItem(onLoadMore)(this)
            }
        } ?: item(key = "loading_more", contentType = 5) {
            LoadingMoreView()
        }
    }

    LaunchedEffect(refreshRequest) {
        // After a successful refresh, jump back to the top, but only when the list is not already
        // there.
        if (refreshRequest is Request.Success && listState.canScrollBackward) {
            listState.scrollToItem(0)
        }
    }

    val listItemCount by remember(listState) {
        derivedStateOf { listState.layoutInfo.totalItemsCount }
    }
    LaunchedEffect(scrolling, hasMore, loadMoreRequest, listItemCount) {
        // Auto load-more runs only when scrolling has stopped, more pages exist, and no request is
        // loading or has failed. After a failure it waits for the user to tap the failed item
        // instead of retrying in a loop.
        if (!scrolling && hasMore && loadMoreRequest !is Request.Loading && loadMoreRequest !is Request.Error) {
            // A count of zero means the list has not been laid out yet, so the visible items would
            // say nothing about the end.
            if (listItemCount == 0) {
                return@LaunchedEffect
            }
            val visibleItemsInfo = listState.layoutInfo.visibleItemsInfo
            if (visibleItemsInfo.isNotEmpty()) {
                val lastVisibleItem = visibleItemsInfo.lastOrNull() ?: return@LaunchedEffect
                // Load more once the last visible item is within 5 items of the end
                val reachEnd = lastVisibleItem.index >= listState.layoutInfo.totalItemsCount - 5
                if (reachEnd) {
                    onLoadMore()
                }
            }
        }
    }
}
