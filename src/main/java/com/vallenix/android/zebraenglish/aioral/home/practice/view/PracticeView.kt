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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.vallenix.android.zebraenglish.aioral.home.practice.data.TagText
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonEmptyView
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonFailedView
import com.vallenix.android.zebraenglish.aioral.home.ui.LoadingView
import com.vallenix.android.zebraenglish.aioral.home.ui.StickyTitleView
import com.vallenix.android.zebraenglish.aioral.home.ui.ninePatchBackground
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraImageLoader
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.ui.noRippleAndDebouncedClickable
import com.vallenix.android.zebraenglish.compose.ui.noRippleClickable
import com.zebra.android.common.util.DeviceUtils

import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

import unnamed.PracticeUiState
import unnamed.toSp

@Composable
fun HDPracticeView(
    uiState: PracticeUiState,
    onRefresh: () -> Unit,
    onClickBack: () -> Unit,
    onClickAction: (ClickAction) -> Unit,
    onTagClick: (PracticeEntrance) -> Unit
) {
    val lazyGridState = rememberLazyGridState()
    Box(modifier = Modifier.fillMaxSize()) {
        // 84dp is the title bar's 20dp top padding plus its 64dp height, so the grid starts below
        // the bar.
        PracticeContentView(
            uiState = uiState,
            onRefresh = onRefresh,
            contentTopPadding = 84.dp
        ) { list ->
            HDPracticeGridView(lazyGridState, list, onClickAction, onTagClick)
        }

        // 标题 + 返回按钮
        run {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp)
                    .height(64.dp)
                    .padding(horizontal = 16.dp)
            ) {
                ZebraImage(
                    modifier = Modifier
                        .size(32.dp)
                        .align(Alignment.CenterStart)
                        .noRippleClickable {
                            onClickBack.invoke()
                        },
                    res = R.drawable.hd_misc_back_ic,
                    loader = ZebraImageLoader.Coil
                )

                ZebraText(
                    text = stringResource(id = R.string.home_tab_practice),
                    modifier = Modifier
                        .align(Alignment.Center),
                    maxLines = 1,
                    color = Color(0xFF222222),
                    fontSize = 18.dp.toSp(),
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
fun PhonePracticeView(
    uiState: PracticeUiState,
    onRefresh: () -> Unit,
    onClickAction: (ClickAction) -> Unit,
    onTagClick: (PracticeEntrance) -> Unit
) {
    val listState = rememberLazyListState()
    PracticeContentView(
        uiState = uiState,
        onRefresh = onRefresh,
        contentTopPadding = 0.dp
    ) { list ->
        PhonePracticeListView(listState, list, onClickAction, onTagClick)
    }

    Box(modifier = Modifier.fillMaxSize()) {
        // Collapse progress of the large title, from 0 to 1. While the first item is on top, it is
        // the scroll offset over 100, clamped; for example, offset 50 gives 0.5. Any later first
        // item gives 1. distinctUntilChanged stops equal values from recomposing.
        val titleScrollPercent = produceState(initialValue = 0f, key1 = listState) {
            snapshotFlow {
                listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
            }
                .map { (index, offset) ->
                    if (index == 0) {
                        (offset / 100f).coerceIn(0f, 1f)
                    } else {
                        1f
                    }
                }
                .distinctUntilChanged()
                .collect {
                    this@produceState.value = it
                }
        }

        val title = stringResource(id = R.string.home_tab_practice)
        // The bar title gets 0 until progress reaches exactly 1, so it appears only once the large
        // title has fully slid away. It does not fade in alongside it.
        StickyTitleView(title) {
            if (titleScrollPercent.value < 1f) {
                0f
            } else {
                titleScrollPercent.value
            }
        }

        PracticeTitleView {
            titleScrollPercent.value
        }
    }
}

@Composable
private fun PracticeContentView(
    uiState: PracticeUiState,
    onRefresh: () -> Unit,
    contentTopPadding: Dp = 0.dp,
    listContent: @Composable BoxScope.(List<PracticeEntrance>) -> Unit
) {
    // The device type is read once and kept across recompositions of this view.
    val isHD = remember { DeviceUtils.isHD() }

    // The three flags only matter while the entrance list is null or empty. Once entries exist,
    // the list is shown whatever the request state, so a failed refresh keeps showing the data
    // already loaded.
    val showLoading = remember {
        derivedStateOf {
            (uiState.request is Request.INIT || uiState.request is Request.Loading) &&
                    (uiState.data?.entranceList.isNullOrEmpty())
        }
    }
    val showEmpty = remember {
        derivedStateOf {
            uiState.request is Request.Success &&
                    (uiState.data?.entranceList.isNullOrEmpty())
        }
    }
    val showFailed = remember {
        derivedStateOf {
            uiState.request is Request.Error &&
                    (uiState.data?.entranceList.isNullOrEmpty())
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Image(
            painter = painterResource(id = if (isHD) R.drawable.hd_practice_header else R.drawable.home_practice_header),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth
        )

        // 列表View
        run {
            when {
                showLoading.value -> {
                    LoadingView()
                }

                showFailed.value -> {
                    CommonFailedView(onClick = onRefresh)
                }

                showEmpty.value -> {
                    CommonEmptyView()
                }

                else -> {
                    val entranceList = remember {
                        derivedStateOf {
                            // toList gives the content a separate list rather than the one held in
                            // practiceData.
                            uiState.data?.entranceList.orEmpty().toList()
                        }
                    }

                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .padding(top = contentTopPadding)
                    ) {
                        // The content is called with this Box as receiver, so it can use BoxScope
                        // alignment inside the padded area.
                        listContent.invoke(this, entranceList.value)
                    }
                }
            }
        }
    }
}

@Composable
internal fun PhonePracticeListView(
    listState: LazyListState,
    entranceList: List<PracticeEntrance>,
    onClickAction: (ClickAction) -> Unit,
    onTagClick: (PracticeEntrance) -> Unit
) {
    // derivedStateOf makes readers recompose only when scrolling starts or stops, not on every
    // frame of a scroll.
    val scrolling = remember(listState) {
        derivedStateOf { listState.isScrollInProgress }
    }
    val isScrollingProvider = remember { { scrolling.value } }

    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .padding(top = 44.dp),
        state = listState,
        contentPadding = PaddingValues(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(entranceList) { entrance ->
            GroupTitleView(data = entrance) {
                onTagClick(entrance)
            }
        }
    }
}

@Composable
private fun HDPracticeGridView(
    gridState: LazyGridState,
    entranceList: List<PracticeEntrance>,
    onClickAction: (ClickAction) -> Unit,
    onTagClick: (PracticeEntrance) -> Unit
) {
    val scrolling = remember(gridState) {
        derivedStateOf { gridState.isScrollInProgress }
    }
    val isScrollingProvider = remember { { scrolling.value } }

    // The HD grid always has two columns, with 120dp on each side and 32dp between them.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(horizontal = 120.dp),
        horizontalArrangement = Arrangement.spacedBy(32.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        items(entranceList) { entrance ->
            GroupTitleView(data = entrance) {
                onTagClick(entrance)
            }
        }
    }
}

@Composable
private fun PracticeTitleView(scrollPercentProvider: () -> Float) {
    val title = stringResource(id = R.string.home_tab_practice)
    // The title moves up by as much as 44dp and fades as progress grows. At 0.5 it is 22dp higher
    // and at half opacity; at 1 it is invisible.
    ZebraText(
        text = title,
        modifier = Modifier
            .offset(y = 44.dp * (-scrollPercentProvider()))
            .alpha(1f - scrollPercentProvider())
            .padding(top = 64.dp)
            .padding(horizontal = 20.dp),
        maxLines = 1,
        color = Color(0xFF222222),
        fontSize = 24.dp.toSp()
    )
}

@Composable
internal fun GroupTitleView(data: PracticeEntrance, onClick: () -> Unit) {
    BoxWithConstraints {
        TitleTagView(data = data, onClick = onClick)
    }
}

@Composable
internal fun TitleTagView(
    data: PracticeEntrance,
    onClick: () -> Unit
) {
    // The click is debounced, so rapid taps on one row do not fire onClick repeatedly.
    Row(
        modifier = Modifier
            .noRippleAndDebouncedClickable { onClick.invoke() },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The tag pill is drawn only for non-empty tag text. The arrow icon below depends on
        // tagJumpUrl alone, so either can appear without the other.
        if (!data.tagText?.text.isNullOrEmpty()) {
            Box(
                modifier = Modifier.height(22.dp).ninePatchBackground(
                    if (data.tagLayoutType == 3) {
                        R.drawable.practice_title_tag_bg_ic_normal
                    } else {
                        R.drawable.practice_title_tag_bg_ic_arrow
                    }
                ),
                contentAlignment = Alignment.Center
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Spacer(modifier = Modifier.width(8.dp))

                    // The icon is shown only for layout type 2, followed by a 2dp gap before the
                    // text.
                    if (data.tagLayoutType == 2) {
                        ZebraImage(
                            modifier = Modifier.size(14.dp, 12.dp),
                            res = data.tagIconUrl,
                            loader = ZebraImageLoader.Coil,
                            contentScale = ContentScale.Crop
                        )
                        Spacer(modifier = Modifier.width(2.dp))
                    }

                    data.tagText?.let {
                        TagTextView(tagText = it)
                    }

                    if (data.tagLayoutType == 3) {
                        Spacer(modifier = Modifier.width(8.dp))
                    } else {
                        Spacer(modifier = Modifier.width(10.dp))
                    }
                }
            }
        }
        if (!data.tagJumpUrl.isNullOrEmpty()) {
            Image(
                painter = painterResource(id = R.drawable.practice_card_arrow_ic),
                contentDescription = null,
                modifier = Modifier.size(12.dp)
            )
        }
    }
}

@Composable
private fun TagTextView(tagText: TagText) {
    val text = tagText.text.orEmpty()
    // Clamping keeps every substring index in range: start is in [0, length] and end is in [start,
    // length]. For "abcdef" with start 2 and end 10, end becomes 6 and the highlighted part is
    // "cdef".
    val start = tagText.start.coerceIn(0, text.length)
    val end =
        tagText.end.coerceIn(start, text.length)

    // An empty highlight range falls back to one plain text. For example, start 4 and end 1 clamps
    // end to 4. A null text also lands here, as an empty string.
    if (start >= end) {
        ZebraText(
            text = text,
            color = Color(0xFF222222),
            fontSize = 12.dp.toSp()
        )
    } else {
        val textLeft = text.substring(startIndex = 0, endIndex = start)
        val textCenter = text.substring(startIndex = start, endIndex = end)
        val textRight = text.substring(startIndex = end)

        Row(verticalAlignment = Alignment.CenterVertically) {
            // A 2dp gap is added only beside a side part that has text, so a highlight at either
            // edge has no stray space.
            if (textLeft.isNotEmpty()) {
                ZebraText(
                    text = textLeft,
                    color = Color(0xFF222222),
                    fontSize = 12.dp.toSp()
                )
                Spacer(modifier = Modifier.width(2.dp))
            }

            // The highlighted part is purple and larger (14 against 12), and kept to one line.
            ZebraText(
                text = textCenter,
                maxLines = 1,
                color = Color(0xFF836EFF),
                fontSize = 14.dp.toSp()
            )

            if (textRight.isNotEmpty()) {
                Spacer(modifier = Modifier.width(2.dp))
                ZebraText(
                    text = textRight,
                    color = Color(0xFF222222),
                    fontSize = 12.dp.toSp()
                )
            }
        }
    }
}
