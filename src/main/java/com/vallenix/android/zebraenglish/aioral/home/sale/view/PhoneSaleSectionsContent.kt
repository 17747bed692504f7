/*
 * Builds the phone sale page as a pull-to-refresh lazy list over the bodies of the first tab held
 * by HomeSaleViewModel. It picks the first body of each template type (banner, horizontal,
 * also-like, study class) and emits one list item per type it finds, always in that fixed order,
 * then six blank spacers. The list's scroll state feeds two derived values: the alpha of a
 * "Speaking" overlay box, and an offset that SaleTitleView uses to slide up and fade out the page
 * title drawn above everything. When refreshing turns true, the list jumps back to its first item,
 * and the horizontal and also-like rows show three placeholder cards instead of real data.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.vallenix.android.zebraenglish.aioral.home.sale.api.AIOralTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.AIOralBannerTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.BannerInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.data.LittleMiddleCardInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.data.OralSectionCard
import com.vallenix.android.zebraenglish.aioral.home.sale.view.util.LocalIsScrolling
import com.vallenix.android.zebraenglish.aioral.home.sale.viewmodel.HomeSaleViewModel
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonEmptyView
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonFailedView
import com.vallenix.android.zebraenglish.aioral.home.ui.gradientBackground
import com.vallenix.android.zebraenglish.aioral.home.ui.LoadingView
import com.vallenix.android.zebraenglish.compose.ui.Style
import com.vallenix.android.zebraenglish.compose.ui.ZebraPullRefresh
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.ui.noRippleAndDebouncedClickable

import unnamed.DrawableIds
import unnamed.LoginState
import unnamed.SaleTabBannerItem
import unnamed.StringResourceIds
import unnamed.pxToDp
import unnamed.toSp

import kotlin.math.max

/**
 * Entry composable for the page; the banner and side-card callbacks go only to
 * BannerTemplateModule, while onSaleCardClick is shared by the horizontal, also-like and
 * study-class modules.
 */
@Composable
fun PhoneSaleSectionsContent(
    viewModel: HomeSaleViewModel,
    onBannerClick: (BannerInfo?) -> Unit = {},
    onBannerExpose: (BannerInfo?) -> Unit = {},
    onFirstSideCardClick: (LittleMiddleCardInfo?) -> Unit = {},
    onFirstSideCardExpose: (LittleMiddleCardInfo?) -> Unit = {},
    onSecondSideCardClick: (LittleMiddleCardInfo?) -> Unit = {},
    onSecondSideCardExpose: (LittleMiddleCardInfo?) -> Unit = {},
    onSaleCardClick: (OralSectionCard) -> Unit = {},
    onSaleCardExpose: (OralSectionCard) -> Unit = {},
) {
    // 第一个 tab 的 body 列表
    val orderedBodies: List<AIOralTemplate>? =
        viewModel.tabListState.tabs.collectAsState().value
            ?.firstOrNull()
            ?.data
            ?.mapNotNull { it?.body }

    // 容器统一的水平内边距
    val horizontalPaddingDp = 20.dp
    // Screen width in dp; it sizes only the banner, so the banner tracks the device width rather
    // than the list's measured width.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp

    // Kept as a State instead of unwrapped, so child card views can read it themselves and the
    // LaunchedEffect below can key on its current value.
    val refreshing = viewModel.tabListState.isRefreshing.collectAsState()
    val density = LocalDensity.current
    // 44dp converted to pixels, recomputed only when density changes; at density 3 the threshold
    // is 132px.
    val showStickyThresholdPx = remember(density) { with(density) { (44.dp).toPx() } }

    // 滚动状态与粘性 Banner 计算
    val columnState = rememberLazyListState()

    // Binary switch, never a fade: the overlay is fully visible once the first item has scrolled
    // out, or once it has scrolled more than the threshold within itself. At density 3, an offset
    // of 100px gives 0 and 140px gives 1. derivedStateOf makes readers recompose only when the
    // value flips, not on every scroll pixel.
    val stickyAlpha by remember(columnState, showStickyThresholdPx) {
        derivedStateOf {
            if (columnState.firstVisibleItemIndex > 0 ||
                columnState.firstVisibleItemScrollOffset > showStickyThresholdPx
            ) {
                1f
            } else {
                0f
            }
        }
    }

    // Title offset in dp: it follows the first item's scroll offset while that item is on top, and
    // is pinned at 110 once any later item leads. max keeps it from going below zero; the remember
    // is keyed on columnState alone.
    val titleOffsetDp by remember(columnState) {
        derivedStateOf {
            if (columnState.firstVisibleItemIndex > 0) {
                110f
            } else {
                max(0f, pxToDp(columnState.firstVisibleItemScrollOffset))
            }
        }
    }

    // Box children are stacked in call order, so the title composed after the pull-refresh
    // container is drawn above the list and the overlay.
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        // A pull gesture calls viewModel.manualRefresh; the indicator is driven by the same
        // refreshing state the cards read.
        ZebraPullRefresh(
            refreshing,
            { viewModel.manualRefresh() },
            Modifier.fillMaxSize(),
            style = Style.COLORFUL,
            topOverlayHeight = 88.dp
        ) {
            // Provides a lambda rather than a Boolean, so readers get the live isScrollInProgress
            // when they call it. The provider itself does not recompose as scrolling starts and
            // stops.
            val isScrolling = remember(columnState) { { columnState.isScrollInProgress } }

            // Both the list and the overlay box below sit inside this provider, so either can read
            // LocalIsScrolling.
            CompositionLocalProvider(LocalIsScrolling provides isScrolling) {
                // Item order here is fixed, whatever order the bodies arrive in; a template type
                // that is missing simply produces no item.
                LazyColumn(
                    state = columnState,
                    modifier = Modifier.fillMaxSize(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // Banner
                    val bannerBody =
                        orderedBodies?.firstOrNull { it is AIOralBannerTemplate } as? AIOralBannerTemplate
                    // Only the first AIOralBannerTemplate is used; with no tab data, orderedBodies
                    // is null and no banner item is emitted.
                    if (bannerBody != null) {
                        item {
                            // Banner spans the screen minus 20dp on each side.
                            val bannerWidth = screenWidthDp - horizontalPaddingDp * 2
                            // Height keeps a 360:146 aspect ratio. For a 360dp-wide screen: width
                            // 320dp, height 320 × 146 / 360 ≈ 129.8dp.
                            val bannerHeight = bannerWidth * (146f / 360f)
                            val rightSpacing = 16.dp

                            BannerTemplateModule(
                                bannerHeight,
                                bannerWidth,
                                rightSpacing,
                                bannerBody,
                                onBannerClick = onBannerClick,
                                onBannerExpose = onBannerExpose,
                                onFirstSideCardClick = onFirstSideCardClick,
                                onFirstSideCardExpose = onFirstSideCardExpose,
                                onSecondSideCardClick = onSecondSideCardClick,
                                onSecondSideCardExpose = onSecondSideCardExpose,
                            )
                        }
                    }

                    // 横滑模块
                    val horizontalBody =
                        orderedBodies?.firstOrNull { it is AIOralHorizontalTemplate } as? AIOralHorizontalTemplate
                    // The horizontal row appears only when an AIOralHorizontalTemplate body
                    // exists.
                    if (horizontalBody != null) {
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 24.dp)
                                    .padding(horizontal = horizontalPaddingDp),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                val bigTitle = horizontalBody.bigTitle
                                val subTitle = horizontalBody.subTitle
                                // Shows the section's big title and subtitle, followed by a 16dp
                                // gap before the cards.
                                SaleTitle(big = bigTitle, sub = subTitle)
                                Spacer(Modifier.height(16.dp))
                                // The content block is a lazy-list builder, which is why the cards
                                // are added with items(...) rather than a plain loop.
                                LeftPlaceRightWithHorizontalGap(
                                    leftFractionForFirstEight = 0.18f
                                ) {
                                    // While refreshing, three placeholder cards with keys
                                    // placeholder1 to placeholder3 replace the real data.
                                    // Otherwise null cards are dropped, and a null card list gives
                                    // an empty row.
                                    items(
                                        if (refreshing.value) listOf(
                                            mapSectionHorizontalCardData(
                                                OralSectionCard(key = "placeholder1")
                                            ),
                                            mapSectionHorizontalCardData(
                                                OralSectionCard(key = "placeholder2")
                                            ),
                                            mapSectionHorizontalCardData(
                                                OralSectionCard(key = "placeholder3")
                                            )
                                        )
                                        else horizontalBody.cards?.mapNotNull { it }
                                            ?.map { mapSectionHorizontalCardData(it) } ?: emptyList()
                                    ) { SaleHorizontalCardView(it, refreshing, onSaleCardClick) }
                                }
                            }
                        }
                    }

                    // 课程模块
                    val alsoLikeBody =
                        orderedBodies?.firstOrNull { it is AIOralAlsoLikeTemplate } as? AIOralAlsoLikeTemplate
                    // The also-like section follows the same pattern: first matching body only,
                    // same top and side padding.
                    if (alsoLikeBody != null) {
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 24.dp)
                                    .padding(horizontal = horizontalPaddingDp),
                                horizontalAlignment = Alignment.Start,
                            ) {
                                val bigTitle = alsoLikeBody.bigTitle
                                val subTitle = alsoLikeBody.subTitle
                                SaleTitle(big = bigTitle, sub = subTitle)
                                Spacer(Modifier.height(16.dp))
                                // Same placeholder rule as the horizontal row: three fixed
                                // placeholder cards while refreshing, otherwise the non-null
                                // mapped cards, or an empty list.
                                val cards = if (refreshing.value) listOf(
                                    mapAlsoLikeCardData(OralSectionCard(key = "placeholder1")),
                                    mapAlsoLikeCardData(OralSectionCard(key = "placeholder2")),
                                    mapAlsoLikeCardData(OralSectionCard(key = "placeholder3"))
                                ) else alsoLikeBody.cards?.mapNotNull { it }
                                    ?.map { mapAlsoLikeCardData(it) } ?: emptyList()
                                // Each item is a fixed 108 × 144dp tile with 12dp corners; the
                                // refreshing state is passed along so the row can react to it.
                                SaleAlsoLikeRowView(
                                    items = cards,
                                    cornerRadius = 12.dp,
                                    itemWidth = 108.dp,
                                    itemHeight = 144.dp,
                                    isRefreshing = refreshing,
                                    onClick = onSaleCardClick
                                )
                            }
                        }
                    }

                    // 底部文本模块：按 studyClassList 循环渲染
                    val studyBody =
                        orderedBodies?.firstOrNull { it is AIOralStudyClassTemplate } as? AIOralStudyClassTemplate
                    // Unlike the two rows above, this section has no placeholder path and renders
                    // its real class list even while refreshing.
                    if (studyBody != null) {
                        item {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(top = 24.dp)
                                    .padding(horizontal = horizontalPaddingDp)
                            ) {
                                val bigTitle = studyBody.bigTitle
                                // Shows the big title only; the subtitle is passed as null.
                                SaleTitle(big = bigTitle, sub = null)

                                Spacer(Modifier.height(8.dp))

                                // Each study class becomes four composable lambdas: spacer, title,
                                // card column, spacer. The lists are flattened and invoked in
                                // order inside this Column, so classes stack vertically. A null
                                // class list renders nothing after the section title.
                                studyBody.studyClassList?.let { list ->
                                    list.map { sc ->
                                        val title = sc?.title ?: ""
                                        val desc = sc?.description ?: ""
                                        val items =
                                            sc?.cards?.mapNotNull { it }?.map { mapStudyClassCardData(it) }
                                                ?: emptyList()
                                        // Collecting lambdas first and invoking them after flatten
                                        // keeps each class's pieces in order while still emitting
                                        // them all into the enclosing Column.
                                        buildList<@Composable () -> Unit> {
                                            add { Spacer(Modifier.height(8.dp)) }
                                            add {
                                                SaleClassTitle(
                                                    modifier = Modifier,
                                                    title = title,
                                                    description = desc
                                                )
                                            }
                                            add {
                                                // Cards are a fixed 274 × 220dp with 12dp corners
                                                // and 16dp of vertical padding around the column.
                                                SaleClassCardColumn(
                                                    modifier = Modifier.padding(vertical = 16.dp),
                                                    items = items,
                                                    cardWidth = 274.dp,
                                                    cardHeight = 220.dp,
                                                    cornerRadius = 12.dp,
                                                    onClick = onSaleCardClick
                                                )
                                            }
                                            // Together with the leading 8dp spacer, adjacent
                                            // classes end up 16dp apart.
                                            add { Spacer(Modifier.height(8.dp)) /* 卡片之间间距 */ }
                                        }
                                    }.flatten().forEach { it() }
                                }
                            }
                        }
                    }

                    // 底部留白
                    items(6) {
                        // Six spacers of 122dp add 732dp of trailing space, so the last module can
                        // scroll well up under the overlay and the title.
                        Spacer(Modifier.height(122.dp))
                    }
                }

                // 顶部粘性Banner
                Box(
                    modifier = Modifier
                        .alpha(stickyAlpha)
                        .padding(top = 44.dp)
                        .padding(horizontal = horizontalPaddingDp)
                        .fillMaxWidth()
                        .height(92.dp)
                        .clip(RoundedCornerShape(8.dp)),
                    contentAlignment = Alignment.CenterStart
                ) {
                    // Fixed white label inside the overlay box. The box sits 44dp from the top, is
                    // 92dp tall and has 8dp rounded corners, and it shows or hides through
                    // stickyAlpha.
                    ZebraText(
                        text = "Speaking",
                        fontSize = 14.dp.toSp(),
                        color = Color.White,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier.padding(horizontal = 16.dp)
                    )
                }
            }
        }

        // 标题
        SaleTitleView { titleOffsetDp }

        // 下拉刷新时，重置到第一个元素
        LaunchedEffect(refreshing.value) {
            // The effect restarts on every change of the refreshing value but scrolls only when it
            // becomes true, so the list jumps to the top as a refresh starts, not when it ends.
            if (refreshing.value) {
                columnState.scrollToItem(0)
            }
        }
    }
}

/**
 * The offset is passed as a lambda and read here, so its changes recompose only this title rather
 * than the whole page. The title moves up by the offset in dp and fades with alpha = 1 − offset /
 * 44: offset 0 gives 1, 22 gives 0.5, and 44 gives 0.
 */
@Composable
private fun SaleTitleView(offsetProvider: () -> Float) {
    // The padding is applied after offset and alpha, so the 64dp top and 20dp side insets move and
    // fade together with the text.
    ZebraText(
        "星河一对一",
        Modifier
            .offset(y = -offsetProvider().dp)
            .alpha(1 - offsetProvider() / 44)
            .padding(top = 64.dp)
            .padding(horizontal = 20.dp),
        1,
        Color(0xFF222222),
        24.dp.toSp()
    )
}
