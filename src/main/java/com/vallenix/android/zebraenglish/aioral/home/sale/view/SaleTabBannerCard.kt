/*
 * Renders the sale-tab banner area. With one banner, or none, it shows a single card; with more,
 * it shows a looping horizontal pager that scrolls on its own and has a page indicator row. Each
 * card clips to rounded corners, ignores rapid repeat taps and reports exposure using the shared
 * scrolling flag. The pager maps a large virtual page range onto the real list by modulo. One
 * effect copies the page into indicatorPage once scrolling stops, and a second effect keyed on
 * that value waits and then advances. Every size passes through scaleForWidth, so the layout keeps
 * its proportions at any requested width.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.vallenix.android.zebraenglish.aioral.home.sale.view.util.LocalIsScrolling
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.util.exposure

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first

import unnamed.DrawableIds
import unnamed.SaleTabBannerItem

/**
 * Banner 卡片最小展示单元：
 * - 圆角裁剪，无水波纹的防抖点击，曝光上报；
 * - 图片占满容器。
 */
@Composable
fun SaleTabBannerCard(
    widthInDp: Float = DEFAULT_BANNER_WIDTH_IN_DP,
    imageUrl: String?,
    onClick: () -> Unit = {},
    onExpose: () -> Unit = {},
) {
    // The radius is 10dp at the 162dp design width and scales linearly, so a widthInDp of 324
    // gives 20dp.
    val cornerRadius = (10 / DEFAULT_BANNER_WIDTH_IN_DP * widthInDp).dp
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(cornerRadius))
            .composed {
                // composed gives each card its own remembered interaction source and click
                // timestamp, and both survive recomposition.
                val interactionSource = remember { MutableInteractionSource() }
                // Starting at 0 lets the first tap always pass the 500ms check.
                var lastClickTime by remember { mutableStateOf(0L) }
                clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    enabled = true,
                    onClickLabel = null,
                    role = null,
                ) {
                    // 500ms 内的重复点击被忽略。
                    val now = System.currentTimeMillis()
                    // Example: taps at 1000ms and 1300ms run onClick only once, and a tap at
                    // 1500ms runs it again, because only accepted taps move lastClickTime.
                    if (now - lastClickTime >= 500L) {
                        onClick()
                        lastClickTime = now
                    }
                }
            }
            .exposure(true, LocalIsScrolling.current, remember(onExpose) { { onExpose() } }),
        contentAlignment = Alignment.TopStart,
    ) {
        // A null URL falls back to the placeholder drawable, and FillBounds stretches the image to
        // the box without keeping its aspect ratio.
        ZebraImage(
            data = imageUrl ?: DrawableIds.sale_tab_banner_placeholder,
            contentScale = ContentScale.FillBounds,
        )
    }
}

/**
 * banner 渲染组件：
 */
@Composable
fun SaleTabBannerCarousel(
    items: List<SaleTabBannerItem>,
    widthInDp: Float = DEFAULT_BANNER_WIDTH_IN_DP,
    heightInDp: Float = DEFAULT_BANNER_HEIGHT_IN_DP,
    autoScrollMillis: Long = 5000L,
    indicatorActiveColor: Color = Color.White,
    indicatorInactiveColor: Color = Color.White.copy(alpha = 0.6f),
    indicatorSpacingInDp: Int = 2,
) {
    // 兜底策略：当 banner 为空时显示占位图，避免区域空白。
    val realBanners = if (items.isEmpty()) {
        // The placeholder item has a null image, so it goes through the single-card branch and
        // shows the placeholder drawable.
        listOf(SaleTabBannerItem(null))
    } else {
        items
    }
    // 单图：不需要 pager 与指示器。
    if (realBanners.size == 1) {
        // Width and height are both scaled from widthInDp, which keeps the 162:194 design ratio.
        Box(
            modifier = Modifier.size(
                scaleForWidth(widthInDp, DEFAULT_BANNER_WIDTH_IN_DP),
                scaleForWidth(widthInDp, DEFAULT_BANNER_HEIGHT_IN_DP),
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            val banner = realBanners.first()
            SaleTabBannerCard(widthInDp, banner.imageUrl, banner.onClick, banner.onExpose)
        }
    } else {
        // 多图：使用无限循环 pager（通过大页数 + 取模映射实现），支持手势滑动和自动滚动。
        val loopBasePage = 5000
        val loopPageCount = 10000
        // Rounds 5000 down to a multiple of the list size so the pager opens on the first banner;
        // with 3 banners, 5000 % 3 = 2, so initialPage is 4998 and 4998 % 3 = 0.
        val initialPage = loopBasePage - (loopBasePage % realBanners.size)
        val pagerState = rememberPagerState(
            initialPage = initialPage,
            pageCount = { loopPageCount },
        )
        // 指示器只在滚动停止后刷新。
        val indicatorPage = remember { mutableStateOf(initialPage) }
        // Keyed on pagerState, so it starts once per pager state: it seeds the indicator, then
        // updates it each time isScrollInProgress turns false.
        LaunchedEffect(pagerState) {
            indicatorPage.value = pagerState.currentPage
            snapshotFlow { pagerState.isScrollInProgress }
                .distinctUntilChanged()
                .collect { inProgress ->
                    if (!inProgress) {
                        indicatorPage.value = pagerState.currentPage
                    }
                }
        }
        // Each new settled page cancels and restarts this effect, so the auto-scroll delay always
        // counts from the last page the pager stopped on.
        LaunchedEffect(indicatorPage.value, realBanners.size, autoScrollMillis) {
            if (realBanners.size <= 1) return@LaunchedEffect
            delay(autoScrollMillis)
            // A user drag in progress postpones the advance until the drag ends and a full delay passes.
            while (pagerState.isScrollInProgress) {
                // Suspends until the drag ends, then waits a full delay again; the loop repeats if
                // another drag starts during that wait.
                snapshotFlow { pagerState.isScrollInProgress }.first { !it }
                delay(autoScrollMillis)
            }
            // runCatching catches any Throwable thrown by the scroll calls, so none of them
            // propagate out of the effect.
            runCatching {
                // 接近边界后使用 scrollToPage 快速回到中心起点，避免达到 pager 页数上限。
                val nextPage = pagerState.currentPage + 1
                // With currentPage 9998, nextPage is 9999, which meets loopPageCount - 1; the
                // pager then jumps without animation to initialPage, which shows the first banner.
                if (nextPage >= loopPageCount - 1) {
                    pagerState.scrollToPage(initialPage)
                } else {
                    pagerState.animateScrollToPage(nextPage)
                }
            }
        }
        Box(
            modifier = Modifier.size(
                scaleForWidth(widthInDp, DEFAULT_BANNER_WIDTH_IN_DP),
                scaleForWidth(widthInDp, DEFAULT_BANNER_HEIGHT_IN_DP),
            ),
            contentAlignment = Alignment.TopStart,
        ) {
            // The virtual page index is reduced modulo the list size, so page 4999 with 3 banners
            // shows banner 1.
            HorizontalPager(state = pagerState) { page ->
                val banner = realBanners[page % realBanners.size]
                SaleTabBannerCard(widthInDp, banner.imageUrl, banner.onClick, banner.onExpose)
            }
            // 指示条落在 banner 内下方，水平居中。
            Row(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = (8f / DEFAULT_BANNER_HEIGHT_IN_DP * heightInDp).dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Reads the page recorded after scrolling stopped, so the highlight moves only
                // once a swipe or animation has settled.
                val current = indicatorPage.value % realBanners.size
                repeat(realBanners.size) { index ->
                    val isCurrent = index == current
                    val indicatorColor = if (isCurrent) indicatorActiveColor else indicatorInactiveColor
                    // At widthInDp 162 the active bar is 16dp wide, the others are 3dp wide, and
                    // the default spacing of 2 becomes 1dp on each side. The height scales with
                    // heightInDp, and RoundedCornerShape(50) means 50 percent, which rounds the
                    // ends.
                    Box(
                        modifier = Modifier
                            .padding(
                                horizontal = (scaleForWidth(widthInDp, indicatorSpacingInDp.toFloat()) / 2),
                            )
                            .size(
                                width = scaleForWidth(widthInDp, if (isCurrent) 16f else 3f),
                                height = (3f / DEFAULT_BANNER_HEIGHT_IN_DP * heightInDp).dp,
                            )
                            .clip(RoundedCornerShape(50))
                            .background(indicatorColor),
                    )
                }
            }
        }
    }
}

// Banner 默认几何尺寸（dp）。
private const val DEFAULT_BANNER_WIDTH_IN_DP = 162f
private const val DEFAULT_BANNER_HEIGHT_IN_DP = 194f

/**
 * 设计稿像素到当前最终尺寸的工具函数。
 *
 * 允许外部定制宽度，但内部元素尺寸始终按比例缩放。
 */
fun scaleForWidth(
    widthInDp: Float,
    value: Float,
): Dp {
    // Converts a design value measured against the 162dp width into dp for the requested width;
    // for example, widthInDp 243 turns 194 into 291dp.
    return (value / DEFAULT_BANNER_WIDTH_IN_DP * widthInDp).dp
}
