/*
 * Renders the KET practice unit screen: a header with back, title and an optional history icon
 * over a body that is a loading, failed or empty placeholder, or the units as a single-column list
 * on phones and a two-column grid on pads. KetPracticeView picks the body from uiState,
 * deduplicates the units, and passes them with its click and exposure callbacks to the list or
 * grid, whose cards all draw through KetPracticeCard. The list and grid states are held in
 * KetPracticeView so that scrollToProgressIndex can bring the unit at progressIndexOfList into
 * view, both after the first layout and from a floating scroll button. calculateScrollButtonState
 * reads the same states to decide whether that button shows and which way it points.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import com.vallenix.android.zebraenglish.aioral.home.ket.data.KetPracticeUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonEmptyView
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonFailedView
import com.vallenix.android.zebraenglish.aioral.home.ui.LoadingView
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraImageLoader
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.ui.noRippleAndDebouncedClickable
import com.vallenix.android.zebraenglish.compose.ui.noRippleClickable
import com.vallenix.android.zebraenglish.compose.util.exposureTracking
import com.zebra.android.common.util.DeviceUtils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.KetPracticeState
import unnamed.R
import unnamed.ScrollButtonState
import unnamed.isUnitListEmpty
import unnamed.toSp

@Composable
fun KetPracticeView(
    uiState: KetPracticeState,
    onItemClick: (item: KetPracticeUnit) -> Unit,
    onExposure: (item: KetPracticeUnit) -> Unit,
    onRefresh: () -> Unit,
    onClickBack: () -> Unit,
    onClickHistory: () -> Unit
) {
    // Read once and remembered, so the phone or pad layout does not switch while this screen stays
    // composed.
    val isHD = remember { DeviceUtils.isPad() }

    // 记录上次列表索引，避免不必要的滚动和定位
    var lastKnownIndex by remember { mutableStateOf<Int?>(null) }
    // Set by any item click. The next run of the progress-index effect then skips its scroll and
    // clears the flag, so a progress change that follows a click does not jump the list.
    var isReturningFromDetail by remember { mutableStateOf(false) }

    // Remembered without keys, so every card receives one lambda instance across recompositions.
    val wrappedOnItemClick: (KetPracticeUnit) -> Unit = remember {
        { unit: KetPracticeUnit ->
            // 标记用户从详情页返回
            isReturningFromDetail = true
            onItemClick(unit)
        }
    }

    // The when below checks loading, then failed, then empty, and all three need an empty unit
    // list. Once units exist, the content is shown even while the request is INIT, Loading or
    // Error.
    val showLoading by remember {
        derivedStateOf {
            (uiState.request is Request.INIT || uiState.request is Request.Loading)
                    && isUnitListEmpty(uiState.unitList)
        }
    }

    val showEmpty by remember {
        derivedStateOf { uiState.request is Request.Success && isUnitListEmpty(uiState.unitList) }
    }

    val showFailed by remember {
        derivedStateOf { uiState.request is Request.Error && isUnitListEmpty(uiState.unitList) }
    }

    val phoneListState = rememberLazyListState()
    val hdGridState = rememberLazyGridState()

    Box(modifier = Modifier.fillMaxSize()) {
        when {
            showLoading -> {
                LoadingView()
            }

            showFailed -> {
                CommonFailedView(onRefresh)
            }

            showEmpty -> {
                CommonEmptyView()
            }

            else -> {
                // Nulls are dropped and duplicate uniqueIds removed because uniqueId.toString() is
                // the lazy item key, and Compose lazy layouts reject duplicate keys. Example:
                // [A(id 1), null, B(id 1), C(id 2)] becomes [A, C], since distinctBy keeps the
                // first.
                val unitList by remember {
                    derivedStateOf {
                        (uiState.unitList?.unitList ?: emptyList()).filterNotNull().distinctBy { it.uniqueId }
                    }
                }

                // The top padding equals the header's bottom edge, so the units start below it: 20
                // + 64 = 84dp on pads and 44 + 44 = 88dp on phones.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = if (isHD) 84.dp else 88.dp)
                ) {
                    if (isHD) {
                        HDKetPracticeGridView(hdGridState, unitList, wrappedOnItemClick, onExposure)
                    } else {
                        PhoneKetPracticeListView(phoneListState, unitList, wrappedOnItemClick, onExposure)
                    }
                }

                val coroutineScope = rememberCoroutineScope()
                val density = LocalDensity.current

                // Falls back to -1 when there is no unit list, and every consumer below treats a
                // negative index as having no target.
                val currentProgressIndex = remember(uiState.unitList) {
                    uiState.unitList?.progressIndexOfList ?: -1
                }

                // 初始定位逻辑：等待列表加载完成后再执行定位
                LaunchedEffect(currentProgressIndex) {
                    // This effect runs again only when currentProgressIndex changes. An
                    // out-of-range index skips scrolling but still records lastKnownIndex and
                    // clears the return flag below.
                    if (currentProgressIndex >= 0 && currentProgressIndex < unitList.size) {
                        // Scrolls only for an index not handled before and not right after a
                        // click, so recompositions that keep the same index never move the list.
                        val shouldScroll = lastKnownIndex != currentProgressIndex && !isReturningFromDetail

                        if (shouldScroll) {
                            // 等待列表初始化完成
                            if (isHD) {
                                snapshotFlow { hdGridState.layoutInfo.visibleItemsInfo.isNotEmpty() }
                                    .first { it }
                            } else {
                                snapshotFlow { phoneListState.layoutInfo.visibleItemsInfo.isNotEmpty() }
                                    .first { it }
                            }
                            // Called only after the wait above. scrollToProgressIndex measures
                            // item height from the visible items, and with none it would see
                            // height 0 and fall back to its smallest fit of two items.
                            scrollToProgressIndex(currentProgressIndex, isHD, phoneListState, hdGridState, density)
                        }
                    }
                    // Cleared and recorded whether or not a scroll happened, so the return flag
                    // suppresses at most one run.
                    isReturningFromDetail = false
                    lastKnownIndex = currentProgressIndex
                }

                // Starts from a default ScrollButtonState and restarts whenever the units, device
                // kind or progress index change. Each branch watches the layout info of the state
                // actually on screen, drops repeated mapped values and feeds a collector bound to
                // this producer.
                val scrollButtonState by produceState(ScrollButtonState(), unitList, isHD, currentProgressIndex) {
                    if (isHD) {
                        scrollStateMappedFlow(snapshotFlow { hdGridState.layoutInfo }, currentProgressIndex, isHD, phoneListState, hdGridState)
                            .distinctUntilChanged()
                            .collect(scrollStateValueCollector(this))
                    } else {
                        scrollStateMappedFlow(snapshotFlow { phoneListState.layoutInfo }, currentProgressIndex, isHD, phoneListState, hdGridState)
                            .distinctUntilChanged()
                            .collect(listScrollStateValueCollector(this))
                    }
                }

                // The icon's rotation comes from the produced state, so one drawable serves both
                // scroll directions.
                if (scrollButtonState.visible) {
                    Image(
                        painter = painterResource(R.drawable.topic_conversation_scroll_ic),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = if (isHD) 36.dp else 12.dp)
                            .padding(bottom = 40.dp)
                            .size(if (isHD) 56.dp else 44.dp)
                            .rotate(scrollButtonState.rotation)
                            .align(Alignment.BottomEnd)
                            .noRippleAndDebouncedClickable(onClick = {
                                coroutineScope.launch {
                                    // Reuses the initial positioning on the composition-bound
                                    // scope, so a running animation is cancelled if this content
                                    // leaves composition.
                                    scrollToProgressIndex(currentProgressIndex, isHD, phoneListState, hdGridState, density)
                                }
                            })
                    )
                }
            }
        }

        // Drawn after the body inside the same Box, so the header stays on top of the list and of
        // the placeholder views.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = if (isHD) 20.dp else 44.dp)
                .height(if (isHD) 64.dp else 44.dp)
                .padding(horizontal = if (isHD) 16.dp else 20.dp)
        ) {
            Image(
                painter = painterResource(id = R.drawable.hd_misc_back_ic),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .align(Alignment.CenterStart)
                    .noRippleClickable(onClick = onClickBack)
            )

            ZebraText(
                stringResource(R.string.home_ket_practice_title),
                Modifier.align(Alignment.Center),
                1,
                Color(0xFF222222),
                18.dp.toSp(),
                textAlign = TextAlign.Center
            )

            // Both null and empty historyRecordJumpUrl hide the history icon.
            if (uiState.unitList?.historyRecordJumpUrl?.isNotEmpty() == true) {
                Image(
                    painter = painterResource(id = R.drawable.ai_oral_history_ic),
                    contentDescription = null,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterEnd)
                        .noRippleAndDebouncedClickable(onClick = onClickHistory)
                )
            }
        }
    }
}

/**
 * Wraps isScrollInProgress in derivedStateOf and gives cards a provider lambda. The exposure
 * tracker reads the scrolling flag when it asks, instead of each card reading it during
 * composition.
 */
@Composable
private fun PhoneKetPracticeListView(
    listState: LazyListState,
    unitList: List<KetPracticeUnit>,
    onItemClick: (KetPracticeUnit) -> Unit,
    onExposure: (KetPracticeUnit) -> Unit
) {
    val scrolling by remember(listState) { derivedStateOf { listState.isScrollInProgress } }
    val isScrollingProvider = remember { { scrolling } }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 20.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The keys come from the list deduplicated in KetPracticeView, which keeps them unique.
        items(unitList, key = { it.uniqueId.toString() }) { unit ->
            PhoneKetPracticeCard(
                unit = unit,
                onClick = { onItemClick(unit) },
                isScrollingProvider = isScrollingProvider,
                onExposure = onExposure
            )
        }
        // The trailing 20dp spacer comes after all units, so lazy indices 0 until unitList.size
        // still equal the data indices used for scrolling and for the button state.
        item {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Same structure as the phone list, on a grid with two fixed columns. That 2 matches the columns
 * constant in scrollToProgressIndex, which turns data indices into row numbers.
 */
@Composable
private fun HDKetPracticeGridView(
    gridState: LazyGridState,
    unitList: List<KetPracticeUnit>,
    onItemClick: (KetPracticeUnit) -> Unit,
    onExposure: (KetPracticeUnit) -> Unit
) {
    val scrolling by remember(gridState) { derivedStateOf { gridState.isScrollInProgress } }
    val isScrollingProvider = remember { { scrolling } }

    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(horizontal = 120.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp)
    ) {
        items(unitList, key = { it.uniqueId.toString() }) { unit ->
            HDKetPracticeCard(
                unit = unit,
                onClick = { onItemClick(unit) },
                isScrollingProvider = isScrollingProvider,
                onExposure = onExposure
            )
        }
        // Spans the full line, so the spacer never shares a row with a unit card and the row
        // arithmetic for units is unaffected.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Layers, in drawing order, the background image, a finished badge for PRACTICED, the titles
 * beside a cover, and then either a top-end badge for NEW_UNLOCKED or a bottom-end lock for
 * LOCKED; any other tag draws no overlay. Size, clipping, clicks and exposure tracking all come
 * from the caller's modifier.
 */
@Composable
internal fun KetPracticeCard(modifier: Modifier, unit: KetPracticeUnit) {
    Box(modifier = modifier) {
        ZebraImage(
            unit.bgImageUrl,
            ZebraImageLoader.Coil,
            Modifier
                .fillMaxSize()
                .background(Color(0xFFF2F5FA)),
            contentScale = ContentScale.Crop
        )
        // PRACTICED is checked separately from the two tags at the end, but because tag holds one
        // string, at most one of the three overlays appears.
        if (unit.tag == "PRACTICED") {
            Image(
                painter = painterResource(R.drawable.ai_oral_ket_practice_finished_ic),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 54.dp)
                    .size(80.dp)
                    .align(Alignment.TopStart)
            )
        }
        Row(
            modifier = Modifier
                .align(Alignment.Center)
                .fillMaxWidth()
                .padding(start = 20.dp, end = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the titles whatever width the 2dp spacer and the cover leave, so
            // long titles ellipsize on one line instead of pushing the cover out.
            Column(modifier = Modifier.weight(1f)) {
                ZebraText(
                    unit.unitTitle ?: "",
                    Modifier,
                    1,
                    Color.White,
                    14.dp.toSp(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.height(12.dp))
                ZebraText(
                    unit.topicTitle ?: "",
                    Modifier,
                    1,
                    Color.White,
                    16.dp.toSp(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Spacer(modifier = Modifier.width(2.dp))
            // Width follows from the aspect ratio: 92dp × 1.5 = 138dp. The same placeholder
            // drawable is used while loading and on error, and a null or missing unitTitle or
            // topicTitle renders as an empty text.
            ZebraImage(
                unit.coverImageUrl,
                ZebraImageLoader.Coil,
                Modifier
                    .height(92.dp)
                    .aspectRatio(1.5f)
                    .clip(RoundedCornerShape(8.dp)),
                contentScale = ContentScale.Crop,
                placeholder = R.drawable.ket_practice_cover_placeholder,
                error = R.drawable.ket_practice_cover_placeholder
            )
        }
        if (unit.tag == "NEW_UNLOCKED") {
            Image(
                painter = painterResource(R.drawable.ai_oral_ket_practice_new),
                contentDescription = null,
                modifier = Modifier
                    .size(44.dp, 26.dp)
                    .align(Alignment.TopEnd)
            )
        } else if (unit.tag == "LOCKED") {
            Image(
                painter = painterResource(R.drawable.topic_conversation_lock_ic),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 20.dp, bottom = 20.dp)
                    .size(24.dp)
                    .align(Alignment.BottomEnd)
            )
        }
    }
}

/**
 * A full-width card 108dp high. The exposure lambda is remembered per onExposure and unit, so the
 * tracking modifier gets the same callback instance across recompositions for the same unit.
 */
@Composable
fun PhoneKetPracticeCard(
    unit: KetPracticeUnit,
    onClick: () -> Unit,
    isScrollingProvider: () -> Boolean,
    onExposure: (KetPracticeUnit) -> Unit
) {
    KetPracticeCard(
        modifier = Modifier
            .fillMaxWidth()
            .height(108.dp)
            .clip(RoundedCornerShape(10.dp))
            .noRippleAndDebouncedClickable(onClick = onClick)
            .exposureTracking(false, isScrollingProvider, remember(onExposure, unit) { { onExposure(unit) } }, 50),
        unit = unit
    )
}

/**
 * Lays the card out at a fixed 335dp width and scales it to the grid cell.
 * wrapContentSize(unbounded = true) lets that 335dp child exceed a narrower cell instead of being
 * clamped, and scale only changes drawing, so the outer box, with the same aspect ratio, sets the
 * space the grid reserves. Example: a 402dp cell gives scale 402 / 335 = 1.2, and an outer height
 * of about 402 / 3.1044776 ≈ 129.5dp.
 */
@Composable
fun HDKetPracticeCard(
    unit: KetPracticeUnit,
    onClick: () -> Unit,
    isScrollingProvider: () -> Boolean,
    onExposure: (KetPracticeUnit) -> Unit
) {
    BoxWithConstraints(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(3.1044776f),
        contentAlignment = Alignment.Center
    ) {
        // 按 335dp 宽度设计稿整体缩放到可用宽度
        KetPracticeCard(
            modifier = Modifier
                .wrapContentSize(unbounded = true)
                .width(335.dp)
                .aspectRatio(3.1044776f)
                .scale(maxWidth / 335.dp)
                .clip(RoundedCornerShape(10.dp))
                .noRippleAndDebouncedClickable(onClick = onClick)
                .exposureTracking(false, isScrollingProvider, remember(onExposure, unit) { { onExposure(unit) } }, 50),
            unit = unit
        )
    }
}

/**
 * Returns the default state for a negative index, an empty layout, or a target already among the
 * visible items. Otherwise the button shows: rotation 0 when the target lies before the last
 * visible index, and 180 when it lies beyond it. Example: with visible items 3..7, target 1 gives
 * 0 and target 10 gives 180.
 */
internal fun calculateScrollButtonState(
    dataIndex: Int,
    isPad: Boolean,
    listState: LazyListState,
    gridState: LazyGridState
): ScrollButtonState {
    if (dataIndex < 0) return ScrollButtonState()
    return if (isPad) {
        val info = gridState.layoutInfo.visibleItemsInfo
        if (info.isEmpty()) {
            ScrollButtonState()
        } else {
            val visible = info.firstOrNull { it.index == dataIndex }
            if (visible == null) {
                val rotation = if (dataIndex < info.last().index) 0f else 180f
                ScrollButtonState(visible = true, rotation = rotation)
            } else ScrollButtonState()
        }
    } else {
        val info = listState.layoutInfo.visibleItemsInfo
        if (info.isEmpty()) {
            ScrollButtonState()
        } else {
            val visible = info.firstOrNull { it.index == dataIndex }
            if (visible == null) {
                val rotation = if (dataIndex < info.last().index) 0f else 180f
                ScrollButtonState(visible = true, rotation = rotation)
            } else ScrollButtonState()
        }
    }
}

/**
 * Scrolls so the target ends up in the last slot that fits in the viewport, or scrolls to the top
 * when it already fits on the first page. It reads the current layoutInfo, so results depend on
 * items already being laid out.
 */
internal suspend fun scrollToProgressIndex(
    dataIndex: Int,
    isPad: Boolean,
    phoneListState: LazyListState,
    padGridState: LazyGridState,
    density: Density
) {
    if (dataIndex < 0) return
    if (isPad) {
        val layoutInfo = padGridState.layoutInfo
        val viewportHeight = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
        // On pads the height is taken from the last visible grid item, and null falls back to 0.
        val itemHeight = layoutInfo.visibleItemsInfo.lastOrNull()?.size?.height ?: 0
        val spacing = with(density) { 24.dp.toPx() }

        val columns = 2
        val maxCount = when {
            // Counts how many rows of this height, with 24dp gaps, fit the viewport, from four
            // down to one, times two columns. Example: item height 300px, density 2 (gap 48px),
            // viewport 1000px. Four rows need 1344 and do not fit; three rows need 996 and do, so
            // maxCount is 6.
            itemHeight > 0 && viewportHeight >= itemHeight * 4 + spacing * 3 -> 4 * columns
            itemHeight > 0 && viewportHeight >= itemHeight * 3 + spacing * 2 -> 3 * columns
            itemHeight > 0 && viewportHeight >= itemHeight * 2 + spacing -> 2 * columns
            else -> 1 * columns
        }
        if (dataIndex < maxCount) {
            padGridState.animateScrollToItem(index = 0, scrollOffset = 0)
        } else {
            // Puts the target's row at the bottom of the fitted rows. Continuing the example,
            // dataIndex 9 is in row 4, rows is 3, so the scroll goes to item (4 − 2) × 2 = 4 and
            // rows 2 to 4 are shown.
            val rowIndex = dataIndex / columns
            val rows = maxCount / columns
            padGridState.animateScrollToItem(index = (rowIndex - (rows - 1)) * columns, scrollOffset = 0)
        }
    } else {
        val layoutInfo = phoneListState.layoutInfo
        val viewportHeight = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
        // Only a layout with more than one visible item yields a height; a single or empty one
        // yields 0, which drops to the fallback of 2.
        val itemHeight = if (layoutInfo.visibleItemsInfo.size > 1) layoutInfo.visibleItemsInfo.lastOrNull()?.size ?: 0 else 0
        val spacing = with(density) { 12.dp.toPx() }
        val maxCount = when {
            // Example: item height 216px (108dp at density 2), gap 24px, viewport 1400px. Five
            // items need 1176px and fit, so maxCount is 5.
            itemHeight > 0 && viewportHeight >= itemHeight * 5 + spacing * 4 -> 5
            itemHeight > 0 && viewportHeight >= itemHeight * 4 + spacing * 3 -> 4
            itemHeight > 0 && viewportHeight >= itemHeight * 3 + spacing * 2 -> 3
            else -> 2
        }

        if (dataIndex < maxCount) {
            phoneListState.animateScrollToItem(index = 0, scrollOffset = 0)
        } else {
            // Continuing the example, dataIndex 7 scrolls to item 7 − 4 = 3, so items 3 to 7 are
            // shown with the target last.
            phoneListState.animateScrollToItem(index = dataIndex - (maxCount - 1), scrollOffset = 0)
        }
    }
}
