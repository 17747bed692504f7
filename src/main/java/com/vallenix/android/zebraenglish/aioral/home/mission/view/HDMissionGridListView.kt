/*
 * Lays out mission units and notices in a five-column lazy grid with 52dp side padding and 24dp
 * gaps. The row content builder gets the column width, a full-row span and a lambda that reads the
 * scroll state. When a refresh request stops loading, the grid jumps back to the top. A
 * scroll-to-top button shows once the first visible item is past index 3. Load-more runs from an
 * effect keyed on scrolling, hasMore, the load-more request and the item count, and it calls
 * onLoadMore only when the last item is visible, no load is running and the list is idle.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralNotice
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralSaleCard
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import kotlinx.coroutines.launch

/**
 * Grid index returned to after a refresh finishes or when the scroll-to-top button is tapped.
 */
const val defaultIndex = 0

val highlightColor = Color(0xFF836EFF)

@Composable
fun HDMissionGridListView(
    refreshing: Boolean,
    unitList: List<AiOralUnit>,
    noticeList: List<AiOralNotice>,
    refreshRequest: Request<AiOralLearnData>,
    loadMoreRequest: Request<AiOralLearnData>,
    hasMore: Boolean,
    onClickMission: (AiOralUnit, AiOralUserMission) -> Unit,
    onClickSaleCard: (AiOralUnit, AiOralSaleCard?) -> Unit,
    onClickStudyPlan: (AiOralUnit) -> Unit,
    onLoadMore: () -> Unit,
    onExposure: (AiOralUnit, AiOralUserMission?) -> Unit
) {
    BoxWithConstraints {
        // With 24dp gaps, a 1280dp-wide box gives (1280 - 104 - 96) / 5 = 216dp per column.
        val spacing = 24.dp
        // Width of one of the five columns between the 52dp side paddings
        val itemWidth = remember(maxWidth) {
            (maxWidth - 52.dp * 2 - spacing * 4) / 5
        }
        // Spans all five columns, so an item using it fills a whole row.
        val gridItemSpan = remember { GridItemSpan(5) }
        val listState = rememberLazyGridState()
        // Derived state notifies readers only when scrolling starts or stops, not on every scroll
        // frame.
        val isScrolling: State<Boolean> =
            remember(listState) {
                derivedStateOf {
                    listState.isScrollInProgress
                }
            }
        // Readers call this lambda during their own composition, so a change in scrolling
        // recomposes them and not this function. Remembering it keeps the same instance across
        // recompositions.
        val isScrollingProvider = remember {
            {
                isScrolling.value
            }
        }

        // User scrolling is turned off while a refresh is in progress.
        LazyVerticalGrid(
            columns = GridCells.Fixed(5),
            modifier = Modifier.fillMaxSize(),
            state = listState,
            contentPadding = PaddingValues(horizontal = 52.dp),
            userScrollEnabled = !refreshing,
            verticalArrangement = Arrangement.spacedBy(spacing),
            horizontalArrangement = Arrangement.spacedBy(spacing)
        ) {
            HdMissionGridListContent(
                noticeList, unitList, hasMore, loadMoreRequest, gridItemSpan, isScrollingProvider, itemWidth.value,
                onExposure, onClickMission, onClickSaleCard, onClickStudyPlan, onLoadMore
            )(this)
        }

        val coroutineScope = rememberCoroutineScope()

        val isScrollTopVisible: State<Boolean> =
            remember {
                derivedStateOf {
                    listState.firstVisibleItemIndex > 3
                }
            }

        HDScrollToTopView(this, visible = isScrollTopVisible.value, onClick = {
            coroutineScope.launch {
                // Jumping to item 1 first means the animation only covers the last step, not the
                // whole list.
                listState.scrollToItem(1)
                listState.animateScrollToItem(defaultIndex)
            }
        })

        // Keyed on the request value, so every new refresh state restarts this effect.
        LaunchedEffect(refreshRequest) {
            if (!refreshRequest.loading()) {
                listState.scrollToItem(defaultIndex)
            }
        }

        val listItemCount: State<Int> =
            remember(listState) {
                derivedStateOf {
                    listState.layoutInfo.totalItemsCount
                }
            }

        LaunchedEffect(
            isScrolling.value,
            hasMore,
            loadMoreRequest,
            listItemCount.value
        ) {
            // The last item counts as visible when some visible index equals totalItemsCount - 1,
            // for example index 19 of 20 items.
            if (hasMore && !loadMoreRequest.loading() &&
                listState.layoutInfo.visibleItemsInfo.any { it.index == listItemCount.value - 1 }) {
                // A load found while scrolling is held back. Because isScrolling.value is a key,
                // the effect runs again when scrolling stops and can load then.
                if (!isScrolling.value) {
                    onLoadMore()
                }
            }
        }
    }
}
