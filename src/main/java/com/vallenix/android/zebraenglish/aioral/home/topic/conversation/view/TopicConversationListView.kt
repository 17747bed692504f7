/*
 * Builds the topic conversation list screen in Compose, as a one-column list on phones and a
 * two-column grid when DeviceUtils.isHD() is true. TopicConversationListView uses the request
 * state and the unit list to show loading, failure, empty or content. The content is the list or
 * grid, a header holding PracticeTimesView, and a floating button that brings the progress unit
 * back into view. On phones, the first visible list index collapses the large PhoneTitleView into
 * the StickyTitleView. scrollToProgressIndex and computeScrollButtonState read lazy layout info
 * and rely on the list's title placeholder item and on the 16dp and 24dp spacings, so change those
 * together.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonEmptyView
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonFailedView
import com.vallenix.android.zebraenglish.aioral.home.ui.LoadingView
import com.vallenix.android.zebraenglish.aioral.home.ui.StickyTitleView
import com.vallenix.android.zebraenglish.aioral.home.ui.ninePatchBackground
import com.vallenix.android.zebraenglish.aioral.home.ui.stickyTitleBarHeightPx
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.ui.noRippleAndDebouncedClickable
import com.vallenix.android.zebraenglish.compose.ui.noRippleClickable
import com.vallenix.android.zebraenglish.compose.util.exposureTracking
import com.zebra.android.common.util.DeviceUtils
import kotlin.math.abs
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import unnamed.ColorIds
import unnamed.DisplayUtils
import unnamed.DrawableIds
import unnamed.ScrollButtonState
import unnamed.StringIds
import unnamed.TopicConversationUiState
import unnamed.dpToFontSize
import unnamed.floatOrZero
import unnamed.StatusBarUtils
import unnamed.intOrZero
import unnamed.roundedCorners
import unnamed.toFontSize
import unnamed.trackUrlWithDefaultTime
import unnamed.unitListIsEmpty

/**
 * 滚动到合适的进度
 */
suspend fun scrollToProgressIndex(
    index: Int,
    isHD: Boolean,
    listState: LazyListState,
    gridState: LazyGridState,
    density: Density,
) {
    // A negative index means there is no progress unit (TopicConversationListView passes -1 when
    // the unit list is absent), so nothing scrolls.
    if (index < 0) {
        return
    }
    // HD units sit in a two-column grid with no placeholder, so unit n is grid item n and lies in
    // row n / 2.
    if (isHD) {
        val layoutInfo = gridState.layoutInfo
        val viewportHeight = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
        val itemHeight = layoutInfo.visibleItemsInfo.lastOrNull()?.size?.height ?: 0
        // isTwoCols is true when two card rows plus the grid's 24dp row spacing fit in the
        // viewport. The card height comes from the last visible item, and it is 0 when nothing is
        // laid out, which makes the check false.
        val isTwoCols = itemHeight > 0 && viewportHeight >= (itemHeight * 2 + density.run { 24.dp.toPx() })
        val centeredIndex = index / 2
        // When two rows fit, the target row becomes the lower of the two visible rows; otherwise
        // it becomes the top row. Rows 0 and 1 always scroll to the top. Example: index 7 is row
        // 3, giving finalIndex 2 when two rows fit and 3 when only one fits. Index 3 is row 1 and
        // gives 0 either way.
        val finalIndex = if (centeredIndex > 0 && (centeredIndex != 1 || isTwoCols)) {
            centeredIndex - ((if (isTwoCols) 2 else 1) - 1)
        } else {
            0
        }
        // Multiplying the row by 2 gives the grid index of its first cell, so finalIndex 2 scrolls
        // to grid item 4.
        gridState.animateScrollToItem(finalIndex * 2)
    } else {
        val layoutInfo = listState.layoutInfo
        val viewportHeight = layoutInfo.viewportEndOffset - layoutInfo.viewportStartOffset
        // The card height is taken from the first visible item that is not the title placeholder.
        // With one or no visible item it stays 0, which falls back to two cards per page.
        val itemHeight = if (layoutInfo.visibleItemsInfo.size > 1) {
            layoutInfo.visibleItemsInfo
                .firstOrNull { it.key != "title_placeholder" }
                ?.size ?: 0
        } else {
            0
        }
        // Three cards per page are assumed when three card heights plus two 16dp gaps (the
        // LazyColumn's spacing) fit in the viewport; otherwise two.
        val itemsInPage =
            if (itemHeight > 0 && viewportHeight >= (itemHeight * 3 + density.run { 16.dp.toPx() } * 2))
                3
            else
                2
        val scrollNeeded = index >= itemsInPage
        // Targets on the first page scroll to the top; later targets end up as the last card of a
        // page. Example: index 5 with three per page scrolls to list item 5 + 1 - 2 = 4, which is
        // card 3, so cards 3 to 5 are on screen. The negative offset moves that item down by the
        // sticky bar height minus the 44dp the LazyColumn's top padding already leaves.
        if (scrollNeeded) {
            // +1 跳过标题占位项
            listState.animateScrollToItem(
                index + 1 - (itemsInPage - 1),
                -density.run { (stickyTitleBarHeightPx.value.toDp() - 44.dp).roundToPx() },
            )
        } else {
            // Scrolling to item 0 also brings the title placeholder back, which sets
            // titleScrollPercent to 0 and expands the phone title.
            listState.animateScrollToItem(0, 0)
        }
    }
}

/**
 * 计算进度按钮显示状态
 */
fun computeScrollButtonState(
    targetIndex: Int,
    isHD: Boolean,
    listState: LazyListState,
    gridState: LazyGridState,
): ScrollButtonState {
    val isAtEnd: Boolean
    // A negative target hides the button, and so does an empty layout (below).
    if (targetIndex < 0) {
        return ScrollButtonState(false)
    }
    if (isHD) {
        val layoutInfo = gridState.layoutInfo
        val visibleInfoList = layoutInfo.visibleItemsInfo
        if (visibleInfoList.isEmpty()) {
            return ScrollButtonState(false)
        }

        // In the grid, the unit index is the item index. The button hides as soon as any part of
        // the target cell is laid out.
        val targetInfo = visibleInfoList.firstOrNull { it.index == targetIndex }
        return if (targetInfo == null) {
            // For an off-screen target, comparing it with the last visible index tells which side
            // it is on: rotation is 180 at or past that index and 0 otherwise. Example: visible
            // items 4 to 9 give 180 for target 12 and 0 for target 1.
            isAtEnd = targetIndex >= visibleInfoList.last().index
            ScrollButtonState(true, if (isAtEnd) 180f else 0f)
        } else {
            ScrollButtonState(false)
        }
    } else {
        val layoutInfo = listState.layoutInfo
        val visibleInfoList = layoutInfo.visibleItemsInfo
        if (visibleInfoList.isEmpty()) {
            return ScrollButtonState(false)
        }

        // +1 跳过标题占位项
        val targetIndexInList = targetIndex + 1
        // The same test runs on list indexes, shifted by one so it skips the placeholder at item
        // 0.
        val targetInfo = visibleInfoList.firstOrNull() { it.index == targetIndexInList }
        return if (targetInfo == null) {
            isAtEnd = targetIndexInList >= visibleInfoList.last().index
            ScrollButtonState(true, if (isAtEnd) 180f else 0f)
        } else {
            // A visible target still shows the button, with rotation 0, once it has scrolled up
            // until its remaining height is no more than the sticky bar height beyond 44dp.
            // Example: if that difference is 100px, a 300px card at offset -220 leaves 80px and
            // shows the button. At offset -150 it leaves 150px and the button stays hidden.
            if (targetInfo.offset < 0 &&
                targetInfo.size - abs(targetInfo.offset) <= stickyTitleBarHeightPx.value - DisplayUtils.dpToPx(44)
            ) {
                ScrollButtonState(true, 0f)
            } else {
                ScrollButtonState(false)
            }
        }
    }
}

/**
 * 标题按钮 练习次数
 */
@Composable
fun PracticeTimesView(
    times: Int,
    clickDescription: String?,
    canShare: Boolean,
    shareButtonText: String?,
    onClickPracticeTimes: () -> Unit,
    onClickShare: () -> Unit,
    isScrollingProvider: () -> Boolean,
    enableShareButtonExposure: Boolean,
) {
    // isHD is read once and kept for the life of this composable; it picks every size variant
    // below.
    val isHD = remember {
        DeviceUtils.isHD()
    }
    var showTip by remember {
        mutableStateOf(false)
    }
    // buttonBounds is refreshed on each global position change and is needed to place the tip
    // popup.
    var buttonBounds by remember {
        mutableStateOf<Rect?>(null)
    }
    // When the share segment is shown, the whole pill acts as the share button and the
    // practice-times tip can never open.
    val showShareButton = canShare && !shareButtonText.isNullOrEmpty()
    val borderColor = colorResource(ColorIds.global_zebra).copy(alpha = 0.4f)
    // The callback is remembered so the position modifier gets the same lambda on every
    // recomposition.
    val onButtonPositioned: (LayoutCoordinates) -> Unit = remember {
        { buttonBounds = it.boundsInWindow() }
    }
    Row(
        modifier = Modifier
            .height(if (isHD) 28.dp else 26.dp)
            .roundedCorners(30)
            .drawBehind {
                // The 1dp stroke uses a corner radius of half the height, so the outline follows
                // the pill's ends.
                drawRoundRect(
                    color = borderColor,
                    cornerRadius = CornerRadius(size.height / 2, size.height / 2),
                    style = Stroke(width = 1.dp.toPx()),
                )
            }
            .onGloballyPositioned(onButtonPositioned)
            .noRippleAndDebouncedClickable {
                // A tap runs the share callback while the share segment is shown. Otherwise it
                // runs the practice-times callback and opens the tip only when there is
                // description text to show.
                if (showShareButton) {
                    onClickShare()
                } else {
                    onClickPracticeTimes()
                    if (!clickDescription.isNullOrEmpty()) {
                        showTip = true
                    }
                }
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (showShareButton) {
            var shareButtonModifier = Modifier
                .fillMaxHeight()
                .ninePatchBackground(
                    if (isHD) {
                        DrawableIds.practice_share_button_bg_hd
                    } else {
                        DrawableIds.practice_share_button_bg
                    },
                )
                .padding(
                    start = if (isHD) 10.dp else 8.dp,
                    end = if (isHD) 16.dp else 12.dp,
                )
            // The share segment gets exposure tracking only when the caller enables it. The phone
            // screen enables it on just one of its two pills at a time.
            if (enableShareButtonExposure) {
                val onShareButtonExposure: () -> Unit = remember(enableShareButtonExposure) {
                    {
                        if (enableShareButtonExposure) {
                            trackUrlWithDefaultTime("/expose/PracticeHome/shareEntry")
                        }
                    }
                }
                shareButtonModifier =
                    shareButtonModifier.exposureTracking(false, isScrollingProvider, onShareButtonExposure, 5)
            }
            Box(
                modifier = shareButtonModifier,
                contentAlignment = Alignment.Center,
            ) {
                ZebraText(
                    shareButtonText ?: "",
                    Modifier,
                    1,
                    Color.White,
                    10.dp.toFontSize(),
                )
            }
            Spacer(modifier = Modifier.width(2.dp))
        } else {
            // Without the share segment, a 10dp gap stands before the icon instead.
            Spacer(modifier = Modifier.width(10.dp))
        }
        Image(
            painter = painterResource(DrawableIds.topic_conversation_times_ic),
            contentDescription = null,
            modifier = Modifier.size(
                width = if (isHD) 12.dp else 10.dp,
                height = if (isHD) 14.dp else 12.dp,
            ),
        )
        Spacer(modifier = Modifier.width(if (isHD) 4.dp else 2.dp))
        ZebraText(
            times.toString(),
            Modifier,
            1,
            Color(0xFF222222),
            if (isHD) 16f.dpToFontSize() else 14f.dpToFontSize(),
        )
        Spacer(modifier = Modifier.width(if (isHD) 12.dp else 10.dp))
    }
    // The tip stays hidden until the first layout has reported the button bounds, because its
    // vertical position is derived from them.
    if (showTip && buttonBounds != null) {
        val onDismiss: () -> Unit = remember {
            { showTip = false }
        }
        // The popup takes focus, and a back press or an outside tap both go through onDismiss to
        // clear showTip.
        Popup(
            onDismissRequest = onDismiss,
            properties = PopupProperties(
                focusable = true,
                dismissOnBackPress = true,
                dismissOnClickOutside = true,
            ),
        ) {
            // A full-size layer inside the popup also closes the tip on a tap anywhere.
            Box(
                modifier = Modifier.fillMaxSize()
                    .noRippleAndDebouncedClickable {
                        showTip = false
                    },
            ) {
                // Example: a button bottom at 100dp in window space with a 24dp status bar gives a
                // y offset of 100 + 8 - 24 = 84dp.
                Box(
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .padding(end = if (DeviceUtils.isHD()) 16.dp else 20.dp)
                        // 窗口坐标减去状态栏高度，提示显示在按钮下方
                        .offset(
                            y = (DisplayUtils.pxToDp(floatOrZero(buttonBounds?.bottom).toInt()) + 8 -
                                DisplayUtils.pxToDp(StatusBarUtils.getStatusBarHeight(LocalContext.current))).dp,
                        ),
                ) {
                    Column(
                        horizontalAlignment = Alignment.End,
                    ) {
                        Image(
                            painter = painterResource(DrawableIds.topic_conversation_times_hint_arrow_ic),
                            contentDescription = null,
                            modifier = Modifier.padding(end = 15.dp).size(24.dp, 6.dp),
                        )
                        ZebraText(
                            clickDescription ?: "",
                            Modifier.background(Color.Black.copy(alpha = 0.8f), RoundedCornerShape(8.dp))
                                .padding(horizontal = 12.dp, vertical = 8.dp),
                            color = Color.White,
                            fontSize = 14.dp.toFontSize(),
                            textAlign = TextAlign.Center,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Root of the screen: the UI state picks the loading, failed, empty or content view, and the
 * device class picks the grid or the list. It scrolls to the progress unit when a new progress
 * index arrives, shows a button to jump back to it, and draws the HD header or the two phone
 * titles on top.
 */
@Composable
fun TopicConversationListView(
    uiState: TopicConversationUiState,
    onItemClick: (TopicConversationUnit) -> Unit,
    onExposure: (TopicConversationUnit) -> Unit,
    onRefresh: () -> Unit,
    onClickBack: () -> Unit,
    onClickPracticeTimes: () -> Unit,
    onClickShare: () -> Unit,
) {
    val isHD = remember {
        DeviceUtils.isHD()
    }
    // lastKnownIndex is the progress index already handled, so the same index does not trigger a
    // second automatic scroll.
    var lastKnownIndex by remember {
        mutableStateOf<Int?>(null)
    }
    // Set by any item click so that the next progress change, seen after returning, leaves the
    // scroll position alone.
    var isReturningFromDetail by remember {
        mutableStateOf(false)
    }
    // Item clicks are wrapped so that the return flag is raised before the caller gets the unit.
    val wrappedOnItemClick: (TopicConversationUnit) -> Unit = remember {
        { unit ->
            isReturningFromDetail = true
            onItemClick(unit)
        }
    }
    // Loading, failed and empty need an empty unit list and each needs a different request type,
    // so at most one holds. Once units exist, content is shown whatever the request state.
    val showLoading by remember {
        derivedStateOf {
            (uiState.request is Request.INIT || uiState.request is Request.Loading) &&
                unitListIsEmpty(uiState.unitList)
        }
    }

    val showEmpty by remember {
        derivedStateOf {
            uiState.request is Request.Success && unitListIsEmpty(uiState.unitList)
        }
    }

    val showFailed by remember {
        derivedStateOf {
            uiState.request is Request.Error && unitListIsEmpty(uiState.unitList)
        }
    }
    val phoneListState = rememberLazyListState()
    val hdGridState = rememberLazyGridState()
    // scrolling follows whichever lazy state is in use; isScrollingProvider hands it on as a
    // lambda so the state is only read when called.
    val scrolling by remember(phoneListState, hdGridState) {
        derivedStateOf {
            if (isHD) hdGridState.isScrollInProgress else phoneListState.isScrollInProgress
        }
    }
    val isScrollingProvider: () -> Boolean = remember {
        { scrolling }
    }
    // The value is 0 while the title placeholder (item 0) is the first visible phone item and 1
    // after it scrolls off. distinctUntilChanged emits only on that flip, not on every index
    // change.
    val titleScrollPercent by produceState(0f, phoneListState) {
        snapshotFlow { phoneListState.firstVisibleItemIndex }
            .map {
                if (it == 0) 0f else 1f
            }
            .distinctUntilChanged().collect {
                value = it
            }
    }

    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        // The header image is drawn first so that the content and titles lie over it.
        Image(
            painter = painterResource(if (isHD) DrawableIds.home_hd_top_bg else DrawableIds.home_mission_header),
            contentDescription = null,
            modifier = Modifier.fillMaxWidth().align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth,
        )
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
                // Units are deduplicated by uniqueId, keeping the first, because the list and grid
                // use uniqueId as the item key and lazy layouts do not allow duplicate keys.
                val unitList by remember {
                    derivedStateOf {
                        uiState.unitList?.unitList.orEmpty().toMutableList().distinctBy { it.uniqueId }
                    }
                }
                // The 84dp HD top padding matches the header row below (20dp padding plus 64dp
                // height), so the grid starts beneath it.
                Box(modifier = Modifier.fillMaxSize().padding(top = if (isHD) 84.dp else 0.dp)) {
                    if (isHD) {
                        HDTopicConversationGridView(
                            gridState = hdGridState,
                            unitList = unitList,
                            onItemClick = wrappedOnItemClick,
                            onExposure = onExposure,
                        )
                    } else {
                        PhoneTopicConversationListView(
                            listState = phoneListState,
                            unitList = unitList,
                            onItemClick = wrappedOnItemClick,
                            onExposure = onExposure,
                        )
                    }
                }
                val coroutineScope = rememberCoroutineScope()
                val density = LocalDensity.current
                // The progress index is recomputed only when the unitList object changes; -1 means
                // none.
                val currentProgressIndex = remember(uiState.unitList) {
                    uiState.unitList?.progressIndexOfList ?: -1
                }
                // This effect runs for each new progress index. It scrolls only when the index is
                // inside the deduplicated list, differs from the last handled one and no item was
                // opened since. It first waits until the lazy layout reports items, so
                // scrollToProgressIndex has item sizes to measure.
                LaunchedEffect(currentProgressIndex) {
                    if (currentProgressIndex >= 0 && currentProgressIndex < unitList.size &&
                        lastKnownIndex != currentProgressIndex && !isReturningFromDetail
                    ) {
                        // 等待列表完成布局后再滚动
                        if (isHD) {
                            snapshotFlow { hdGridState.layoutInfo.totalItemsCount }.first { it > 0 }
                        } else {
                            snapshotFlow { phoneListState.layoutInfo.totalItemsCount }.first { it > 0 }
                        }
                        scrollToProgressIndex(currentProgressIndex, isHD, phoneListState, hdGridState, density)
                    }
                    // The return flag is cleared and the index stored whether or not a scroll
                    // happened, so only the first progress change after an item click is skipped.
                    isReturningFromDetail = false
                    lastKnownIndex = currentProgressIndex
                }
                // The button state comes from layout snapshots of the lazy state in use and
                // restarts when the device class or progress index changes. distinctUntilChanged
                // keeps identical states from reaching the UI again.
                val scrollButtonState by produceState(ScrollButtonState(false), isHD, currentProgressIndex) {
                    if (isHD) {
                        ScrollButtonGridMapFlow(snapshotFlow { hdGridState.layoutInfo }, currentProgressIndex, isHD, phoneListState, hdGridState)
                            .distinctUntilChanged()
                            .collect {
                                value = it
                            }
                    } else {
                        ScrollButtonListMapFlow(snapshotFlow { phoneListState.layoutInfo }, currentProgressIndex, isHD, phoneListState, hdGridState)
                            .distinctUntilChanged()
                            .collect {
                                value = it
                            }
                    }
                }
                // One icon serves both directions; the state's rotation of 0 or 180 degrees turns
                // it.
                if (scrollButtonState.visible) {
                    Image(
                        painter = painterResource(DrawableIds.topic_conversation_scroll_ic),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = if (isHD) 36.dp else 12.dp)
                            .padding(bottom = 40.dp)
                            .size(if (isHD) 56.dp else 44.dp)
                            .rotate(scrollButtonState.rotation)
                            .align(Alignment.BottomEnd)
                            .noRippleAndDebouncedClickable {
                                // The scroll runs in a scope tied to this composition, so it is
                                // cancelled if the screen leaves composition.
                                coroutineScope.launch(block = ScrollToProgressEffect(currentProgressIndex, isHD, phoneListState, hdGridState, density))
                            },
                    )
                }
            }
        }
        // The HD header holds the back icon, a centered title and the practice-times pill at the
        // end, and is drawn after the content so it stays on top.
        if (isHD) {
            Box(
                modifier = Modifier.fillMaxWidth().padding(top = 20.dp).height(64.dp).padding(horizontal = 16.dp),
            ) {
                Image(
                    painter = painterResource(DrawableIds.hd_misc_back_ic),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp).align(Alignment.CenterStart)
                        .noRippleClickable {
                            onClickBack()
                        },
                )
                ZebraText(
                    stringResource(StringIds.home_topic_conversation_list_title),
                    Modifier.align(Alignment.Center),
                    1,
                    Color(0xFF222222),
                    18.dp.toFontSize(),
                    textAlign = TextAlign.Center,
                )
                Box(modifier = Modifier.align(Alignment.CenterEnd)) {
                    PracticeTimesView(
                        times = intOrZero(uiState.unitList?.remainPracticeTimes),
                        clickDescription = uiState.unitList?.practiceTimeButtonText,
                        canShare = uiState.unitList?.canShare == true,
                        shareButtonText = uiState.unitList?.shareButtonText,
                        onClickPracticeTimes = onClickPracticeTimes,
                        onClickShare = onClickShare,
                        isScrollingProvider = isScrollingProvider,
                        enableShareButtonExposure = true,
                    )
                }
            }
        } else {
            // The phone screen has two pills: one in the sticky bar, one in PhoneTitleView. Share
            // exposure is enabled on the sticky one only when collapsed (percent 1) and on the
            // large one only when expanded (percent 0). The sticky bar's progress lambda maps any
            // value below 1 to 0.
            StickyTitleView(
                stringResource(StringIds.home_topic_conversation_list_title),
                { if (titleScrollPercent < 1.0f) 0.0f else titleScrollPercent },
            ) {
                Box(
                    modifier = Modifier.align(Alignment.BottomEnd).padding(bottom = 9.dp).padding(end = 20.dp),
                ) {
                    PracticeTimesView(
                        times = intOrZero(uiState.unitList?.remainPracticeTimes),
                        clickDescription = uiState.unitList?.practiceTimeButtonText,
                        canShare = uiState.unitList?.canShare == true,
                        shareButtonText = uiState.unitList?.shareButtonText,
                        onClickPracticeTimes = onClickPracticeTimes,
                        onClickShare = onClickShare,
                        isScrollingProvider = remember { { false } },
                        enableShareButtonExposure = titleScrollPercent >= 1.0f,
                    )
                }
            }
            PhoneTitleView(
                practiceTimes = intOrZero(uiState.unitList?.remainPracticeTimes),
                clickDescription = uiState.unitList?.practiceTimeButtonText,
                canShare = uiState.unitList?.canShare == true,
                shareButtonText = uiState.unitList?.shareButtonText,
                onClickPracticeTimes = onClickPracticeTimes,
                onClickShare = onClickShare,
                isScrollingProvider = isScrollingProvider,
                enableShareButtonExposure = titleScrollPercent < 1.0f,
                scrollPercentProvider = { titleScrollPercent },
            )
        }
    }
}

/**
 * The large phone title row shows the title and the practice-times pill, and slides up and fades
 * out as the scroll percent goes from 0 to 1.
 */
@Composable
fun PhoneTitleView(
    practiceTimes: Int,
    clickDescription: String?,
    canShare: Boolean,
    shareButtonText: String?,
    onClickPracticeTimes: () -> Unit,
    onClickShare: () -> Unit,
    isScrollingProvider: () -> Boolean,
    enableShareButtonExposure: Boolean,
    scrollPercentProvider: () -> Float,
) {
    // Percent 0 leaves the row in place and opaque; percent 1 moves it 60dp up and makes it fully
    // transparent.
    val scrollPercent = scrollPercentProvider()
    // Offset and alpha come before the padding, so the 64dp top space moves and fades with the
    // row.
    Row(
        modifier = Modifier
            .offset(y = -(60.0f * scrollPercent).dp)
            .alpha(1 - scrollPercent)
            // 拦截标题区域的点击
            .noRippleAndDebouncedClickable { }
            .padding(top = 64.dp)
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ZebraText(
            stringResource(StringIds.home_topic_conversation_list_title),
            Modifier,
            1,
            Color(0xFF222222),
            24.dp.toFontSize(),
        )
        // The weighted spacer pushes the pill to the end of the row.
        Spacer(modifier = Modifier.weight(1.0f))
        PracticeTimesView(
            times = practiceTimes,
            clickDescription = clickDescription,
            canShare = canShare,
            shareButtonText = shareButtonText,
            onClickPracticeTimes = onClickPracticeTimes,
            onClickShare = onClickShare,
            isScrollingProvider = isScrollingProvider,
            enableShareButtonExposure = enableShareButtonExposure,
        )
    }
}

/**
 * The phone list has the title placeholder at item 0, then one card per unit, then a bottom
 * spacer. The index math in scrollToProgressIndex and computeScrollButtonState assumes this order.
 */
@Composable
fun PhoneTopicConversationListView(
    listState: LazyListState,
    unitList: List<TopicConversationUnit>,
    onItemClick: (TopicConversationUnit) -> Unit,
    onExposure: (TopicConversationUnit) -> Unit,
) {
    val scrolling by remember(listState) {
        derivedStateOf {
            listState.isScrollInProgress
        }
    }
    val isScrollingProvider: () -> Boolean = remember {
        { scrolling }
    }
    // The 44dp top padding plus the 44dp placeholder leave room for the title. The 16dp spacing is
    // the gap scrollToProgressIndex counts when sizing a page.
    LazyColumn(
        modifier = Modifier.fillMaxSize()
            .padding(top = 44.dp),
        state = listState,
        contentPadding = PaddingValues(
            horizontal = 20.dp,
        ),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // scrollToProgressIndex finds this item by its key, titleScrollPercent watches its index
        // 0, and every +1 in the unit-to-list index math accounts for it.
        item(key = "title_placeholder") {
            Spacer(modifier = Modifier.height(44.dp))
        }
        // Keys are uniqueId strings; duplicates are removed before the list reaches this view.
        items(unitList, key = { it.uniqueId.toString() }) { unit ->
            PhoneTopicConversationCard(
                unit,
                { onItemClick(unit) },
                isScrollingProvider,
                { onExposure(unit) },
            )
        }
        // The bottom spacer is one more list item after the last card.
        item {
            Spacer(modifier = Modifier.height(36.dp))
        }
    }
}

/**
 * The HD grid has two fixed columns, 120dp side padding and 24dp row spacing. That spacing is what
 * scrollToProgressIndex assumes, and unit index n is grid index n.
 */
@Composable
fun HDTopicConversationGridView(
    gridState: LazyGridState,
    unitList: List<TopicConversationUnit>,
    onItemClick: (TopicConversationUnit) -> Unit,
    onExposure: (TopicConversationUnit) -> Unit,
) {
    val scrolling by remember(gridState) {
        derivedStateOf {
            gridState.isScrollInProgress
        }
    }
    val isScrollingProvider: () -> Boolean = remember {
        { scrolling }
    }
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(horizontal = 120.dp),
        verticalArrangement = Arrangement.spacedBy(24.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
    ) {
        items(unitList, key = { it.uniqueId.toString() }) { unit ->
            HDTopicConversationCard(
                unit,
                { onItemClick(unit) },
                isScrollingProvider,
                { onExposure(unit) },
            )
        }
        // The bottom spacer spans the full row, so with an odd unit count it cannot take the empty
        // cell beside the last card.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(modifier = Modifier.height(36.dp))
        }
    }
}
