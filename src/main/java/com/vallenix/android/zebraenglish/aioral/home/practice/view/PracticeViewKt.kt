/*
 * Renders the practice home screen in two layouts: a tablet layout with a fixed back button and
 * title above a two-column grid, and a phone layout with a single-column list whose large title
 * slides up and fades as the list scrolls. Both layouts pass the UI state to practiceContentView.
 * It shows loading, failed or empty views from the request type and whether the entrance list is
 * empty. Only when content can be shown does it call back the layout's own list builder with the
 * entrance list. Scroll states are remembered by the outer layout functions and handed down.
 * titleTagView and tagTextView draw an optional clickable badge whose text can highlight one span.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.vallenix.android.zebraenglish.aioral.home.practice.data.TagText
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonEmptyView
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonFailedView
import com.vallenix.android.zebraenglish.aioral.home.ui.LoadingView
import com.vallenix.android.zebraenglish.aioral.home.ui.ninePatchBackground
import com.vallenix.android.zebraenglish.aioral.home.ui.StickyTitleView
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraImageLoader
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.ui.noRippleAndDebouncedClickable
import com.vallenix.android.zebraenglish.compose.ui.noRippleClickable
import com.zebra.android.common.util.DeviceUtils
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import unnamed.DrawableIds
import unnamed.PracticeUiState
import unnamed.StringResourceIds
import unnamed.toSp

@Composable
fun hdPracticeView(
    uiState: PracticeUiState,
    onRefresh: () -> Unit,
    onClickBack: () -> Unit,
    onClickAction: (ClickAction) -> Unit,
    onTagClick: (PracticeEntrance) -> Unit,
) {
    // Remembered here, outside practiceContentView, so the grid's scroll position is kept when the
    // content branch leaves composition for the loading or failed view and later returns.
    val gridState = rememberLazyGridState()
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // 84dp is the title bar's 20dp top padding plus its 64dp height, so the grid starts just
        // below the bar instead of underneath it.
        practiceContentView(
            uiState = uiState, onRefresh = onRefresh, contentTopPadding = 84.dp
        ) { entranceList ->
            hdPracticeGridView(
                gridState = gridState,
                entranceList = entranceList,
                onClickAction = onClickAction,
                onTagClick = onTagClick,
            )
        }

        // title
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
                .height(64.dp)
                .padding(horizontal = 16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Back button pinned to the bar's start edge; the tap is forwarded unchanged to
            // onClickBack.
            ZebraImage(
                image = DrawableIds.hd_misc_back_ic,
                loader = ZebraImageLoader.Coil,
                modifier = Modifier
                    .size(32.dp)
                    .align(Alignment.CenterStart)
                    .noRippleClickable { onClickBack() }
            )
            // Centred in the same 64dp bar, so it stays centred regardless of the back icon's
            // width.
            ZebraText(
                text = stringResource(id = StringResourceIds.home_tab_practice),
                modifier = Modifier.align(Alignment.Center),
                maxLines = 1,
                color = Color(0xFF222222),
                fontSize = 18.dp.toSp(),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@Composable
fun phonePracticeView(
    uiState: PracticeUiState,
    onRefresh: () -> Unit,
    onClickAction: (ClickAction) -> Unit,
    onTagClick: (PracticeEntrance) -> Unit,
) {
    // Remembered above practiceContentView for the same reason as the tablet grid state. The same
    // instance also drives the title scroll percent computed below.
    val listState = rememberLazyListState()
    practiceContentView(
        uiState = uiState, onRefresh = onRefresh
    ) { entranceList ->
        phonePracticeListView(
            listState = listState,
            entranceList = entranceList,
            onClickAction = onClickAction,
            onTagClick = onTagClick,
        )
    }
    // Holds the two title layers: the sticky title and the large title. Both are driven by the one
    // titleScrollPercent value.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // Any item past the first counts as fully scrolled (1); otherwise the first item's offset
        // in dp is divided by 44, so 22dp gives 0.5. It restarts if listState changes, and
        // distinctUntilChanged skips writes when the value is unchanged.
        val density = LocalDensity.current
        val titleScrollPercent by produceState(initialValue = 0f, listState) {
            snapshotFlow { listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset }
                .map { (index, offset) -> if (index > 0) 1f else with(density) { offset.toDp().value } / 44f }
                .distinctUntilChanged()
                .collect {
                    // produceState only updates this state, so readers recompose only when a
                    // distinct mapped value arrives.
                    value = it
                }
        }
        val title = stringResource(id = StringResourceIds.home_tab_practice)
        // title
        StickyTitleView(title) {
            // Below 1 the sticky title receives 0. From 1 onward it receives the raw percent.
            if (titleScrollPercent < 1f) 0f else titleScrollPercent
        }
        // Passed as a lambda so the percent is read inside practiceTitleView's own composition
        // rather than in this scope.
        practiceTitleView {
            titleScrollPercent
        }
    }
}

@Composable
fun practiceContentView(
    uiState: PracticeUiState,
    onRefresh: () -> Unit,
    contentTopPadding: Dp = 0.dp,
    listContent: @Composable BoxScope.(
        entranceList: List<PracticeEntrance>,
    ) -> Unit,
) {
    // Evaluated once when first composed and not re-checked on later recompositions.
    val isHD = remember { DeviceUtils.isPad() }
    // True when data is null, its entranceList is null, or the list has no items.
    val practiceDataEmpty by remember { derivedStateOf { uiState.data?.entranceList.isNullOrEmpty() } }
    val showLoading by remember {
        // Loading, empty and failed all require empty data, so a refresh or error with data
        // already present keeps the list on screen. For example, Request.Error with three entries
        // leaves all three flags false and falls through to the content branch.
        derivedStateOf { (uiState.request is Request.INIT || uiState.request is Request.Loading) && practiceDataEmpty }
    }
    val showEmpty by remember {
        derivedStateOf { (uiState.request is Request.Success && practiceDataEmpty) }
    }
    val showFailed by remember {
        derivedStateOf { (uiState.request is Request.Error && practiceDataEmpty) }
    }
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        // 背景图
        Image(
            painter = painterResource(
                id = if (isHD) DrawableIds.hd_practice_header else DrawableIds.home_practice_header
            ),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth,
        )
        // 页面状态
        when {
            showLoading -> {
                LoadingView()
            }

            showFailed -> {
                CommonFailedView(onClick = onRefresh)
            }

            showEmpty -> {
                CommonEmptyView()
            }

            else -> {
                // A null data object gives an empty list. toList hands listContent a copy rather
                // than the original collection.
                val entranceList by remember {
                    derivedStateOf { uiState.data?.entranceList?.toList() ?: emptyList() }
                }
                // Top padding lets a layout reserve space for an overlay title; the phone layout
                // uses the 0dp default.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = contentTopPadding)
                ) {
                    // Calls the extension lambda with this Box as its BoxScope receiver, so list
                    // content can use Box-only modifiers such as align.
                    listContent(
                        this@Box,
                        entranceList
                    )
                }
            }
        }
    }
}

@Composable
fun practiceTitleView(
    scrollPercentProvider: () -> Float
) {
    val title = stringResource(id = StringResourceIds.home_tab_practice)
    // The percent maps to both motion and fade. At 0 the title sits in place fully opaque; at 0.5
    // it moves up 22dp with alpha 0.5; at 1 it moves up 44dp and is fully transparent.
    val verticalOffset = -scrollPercentProvider()
    // 大标题
    ZebraText(
        text = title,
        modifier = Modifier
            .offset(y = 44.dp * verticalOffset)
            .alpha(1 - scrollPercentProvider())
            .padding(top = 64.dp)
            .padding(horizontal = 20.dp),
        maxLines = 1,
        color = Color(0xFF222222),
        fontSize = 24.dp.toSp(),
    )
}

// 标签文字，start 到 end 之间的部分高亮显示
@Composable
fun tagTextView(
    tagText: TagText,
) {
    // A null text is treated as empty, which falls into the plain-text branch below.
    val rawText = tagText.text.orEmpty()
    // The clamps keep every substring call in range: start is kept in 0..length and end in
    // start..length. For "abcd" with start 2 and end 10, end becomes 4, the highlight is "cd" and
    // the after part is empty.
    val start = tagText.start.coerceIn(0, rawText.length)
    val end = tagText.end.coerceIn(start, rawText.length)
    // An empty range, including empty text or start equal to end, renders the whole text plainly
    // with no highlight.
    if (start >= end) {
        ZebraText(
            text = rawText,
            color = Color(0xFF222222),
            fontSize = 12.dp.toSp(),
        )
    } else {
        val beforeText = rawText.substring(0, start)
        val importantText = rawText.substring(start, end)
        val afterText = rawText.substring(end)
        // Splits the text into up to three pieces. A 2dp gap is added only next to a non-empty
        // neighbour, so a highlight at either edge gets no dangling spacer.
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (beforeText.isNotEmpty()) {
                ZebraText(
                    text = beforeText,
                    color = Color(0xFF222222),
                    fontSize = 12.dp.toSp(),
                )
                Spacer(modifier = Modifier.width(2.dp))
            }

            // The highlighted span is always shown, in a larger 14sp accent colour and limited to
            // one line.
            ZebraText(
                text = importantText,
                color = Color(0xFF836EFF),
                maxLines = 1,
                fontSize = 14.dp.toSp(),
            )
            if (afterText.isNotEmpty()) {
                Spacer(modifier = Modifier.width(2.dp))
                ZebraText(
                    text = afterText,
                    color = Color(0xFF222222),
                    fontSize = 12.dp.toSp(),
                )
            }
        }

    }
}

// 单条入口
@Composable
fun groupTitleView(
    entrance: PracticeEntrance,
    onTagClick: () -> Unit,
) {
    // GroupTitleViewContent returns a function that is invoked with the BoxWithConstraints scope
    // as its argument.
    BoxWithConstraints {
        GroupTitleViewContent(entrance, onTagClick)(this)
    }
}

// 二宫格入口
@Composable
fun hdPracticeGridView(
    gridState: LazyGridState,
    entranceList: List<PracticeEntrance>,
    onClickAction: (ClickAction) -> Unit,
    onTagClick: (PracticeEntrance) -> Unit,
) {
    // derivedStateOf makes readers recompose only when the scrolling flag flips, not on every
    // scroll frame. The remember is keyed on gridState so a new state object gets a new
    // derivation.
    val isScrolling by remember(gridState) { derivedStateOf { gridState.isScrollInProgress } }
    // A stable remembered lambda lets the grid content read the flag lazily instead of receiving
    // it as a changing parameter.
    val isScrollingProvider = remember { { isScrolling } }
    // Two fixed columns between 120dp side paddings with a 32dp gap, so each column gets half of
    // the remaining width.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(horizontal = 120.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        content = HDPracticeGridViewContent(entranceList, onTagClick, isScrollingProvider, onClickAction)
    )
}

// 单列入口
@Composable
fun phonePracticeListView(
    listState: LazyListState,
    entranceList: List<PracticeEntrance>,
    onClickAction: (ClickAction) -> Unit,
    onTagClick: (PracticeEntrance) -> Unit,
) {
    val isScrolling by remember(listState) { derivedStateOf { listState.isScrollInProgress } }
    val isScrollingProvider = remember { { isScrolling } }
    // Single column with 20dp side padding and 16dp between items.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 44.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // No key is given, so items are identified by position in entranceList.
        items(
            items = entranceList,
        ) {
            // Binds the current entrance into the callback, so the caller learns which entrance's
            // tag was tapped.
            groupTitleView(
                entrance = it,
                onTagClick = {
                    onTagClick(it)
                }
            )
        }
    }

}

@Composable
fun titleTagView(topic: PracticeEntrance, onTagClick: () -> Unit) {
    // The badge shows only when the tag text is non-empty. The arrow shows independently when a
    // jump URL exists. The whole row shares one debounced, ripple-free click handler.
    val textTag = topic.tagText?.text
    Row(
        modifier = Modifier.noRippleAndDebouncedClickable(onClick = onTagClick),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (!textTag.isNullOrEmpty()) {
            // Layout type 3 uses the normal background and ends with an 8dp spacer. Every other
            // type uses the arrow background and ends with a 10dp spacer.
            Box(
                modifier = Modifier.height(22.dp).ninePatchBackground(
                    if (topic.tagLayoutType == 3) DrawableIds.practice_title_tag_bg_ic_normal else DrawableIds.practice_title_tag_bg_ic_arrow
                ),
                contentAlignment = Alignment.Center
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Spacer(modifier = Modifier.width(8.dp))
                    // Only layout type 2 puts a 14x12dp icon from tagIconUrl before the text.
                    if (topic.tagLayoutType == 2) {
                        ZebraImage(
                            image = topic.tagIconUrl,
                            loader = ZebraImageLoader.Coil,
                            modifier = Modifier.size(14.dp, 12.dp),
                            contentScale = ContentScale.Crop
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                    }
                    // tagText is always non-null here because its text was already found
                    // non-empty; let only unwraps the nullable type.
                    topic.tagText?.let { tagText ->
                        tagTextView(
                            tagText
                        )
                    }
                    if (topic.tagLayoutType == 3) {
                        Spacer(modifier = Modifier.width(8.dp))
                    } else {
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                }
            }
        }
        // The arrow does not depend on the tag text, so a topic with a jump URL but no text shows
        // only the arrow.
        if (!topic.tagJumpUrl.isNullOrEmpty()) {
            Image(
                painter = painterResource(
                    id = DrawableIds.practice_card_arrow_ic
                ),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
        }
    }
}
