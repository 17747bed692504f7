/*
 * Builds the tablet sale screen: a header image behind a column with a status-bar spacer, a top
 * bar with back icon and title, and a body. The body depends on four flows of
 * viewModel.tabListState. Loaded tabs show the sections; otherwise it shows loading while either
 * refresh runs, a failed view whose retry calls manualRefresh, or an empty view.
 * HDSaleSectionsContent scales its sizes from a 1024 dp-wide baseline and wraps the grid in
 * pull-to-refresh. It also exposes the grid's scrolling flag through LocalIsScrolling to the grid
 * content it builds and invokes.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.sale.api.AIOralTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.BannerInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.data.LittleMiddleCardInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.data.OralSectionCard
import com.vallenix.android.zebraenglish.aioral.home.sale.view.util.LocalIsScrolling
import com.vallenix.android.zebraenglish.aioral.home.sale.viewmodel.HomeSaleViewModel
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonEmptyView
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonFailedView
import com.vallenix.android.zebraenglish.aioral.home.ui.CommonSloganView
import com.vallenix.android.zebraenglish.aioral.home.ui.LoadingView
import com.vallenix.android.zebraenglish.compose.ui.Style
import com.vallenix.android.zebraenglish.compose.ui.ZebraImage
import com.vallenix.android.zebraenglish.compose.ui.ZebraPullRefresh
import com.vallenix.android.zebraenglish.compose.ui.ZebraText
import com.vallenix.android.zebraenglish.compose.ui.noRippleClickable
import unnamed.AppContextUtils
import unnamed.DrawableIds
import unnamed.GridCellColumnWidthCalculator
import unnamed.StatusBarUtils
import unnamed.addVerticalSpacer
import unnamed.toSp

/**
 * Grid item content that draws the shared slogan view; as a top-level value it is one lambda
 * instance for every grid that uses it.
 */
val hdSaleItemLambda: @Composable LazyGridItemScope.() -> Unit = {
    CommonSloganView()
}

// HD销售内容主Composable
@Composable
fun HDSaleFragmentContent(
    viewModel: HomeSaleViewModel,
    onClickBack: () -> Unit,
    onBannerClick: (BannerInfo) -> Unit = {},
    onBannerExpose: (BannerInfo) -> Unit = {},
    onFirstSideCardClick: (LittleMiddleCardInfo) -> Unit = {},
    onFirstSideCardExpose: (LittleMiddleCardInfo) -> Unit = {},
    onSecondSideCardClick: (LittleMiddleCardInfo) -> Unit = {},
    onSecondSideCardExpose: (LittleMiddleCardInfo) -> Unit = {},
    onSaleCardClick: (OralSectionCard) -> Unit = {},
    onSaleCardExpose: (OralSectionCard) -> Unit = {}
) {
    // Each collected value recomposes this function when its flow emits; content decides whether
    // sections appear, and the other three only pick the fallback view.
    val tabContents by viewModel.tabListState.content.collectAsState()
    val refreshing by viewModel.tabListState.manualRefreshing.collectAsState()
    val loading by viewModel.tabListState.silentRefreshing.collectAsState()
    val error by viewModel.tabListState.fetchFailed.collectAsState()

    // 状态栏高度（dp），只计算一次
    val statusBarHeightDp = remember {
        val context = AppContextUtils.getAppContext()
        // Pixels become dp rounded to nearest: 75 px at density 3.0 gives 25 + 0.5, truncated to
        // 25, while 76 px gives about 25.83, which becomes 26.
        val statusBarHeight = StatusBarUtils.getStatusBarHeight(context)
        (statusBarHeight / context.resources.displayMetrics.density + 0.5).toInt()
    }

    // 主布局
    Box(
        modifier = Modifier
            .fillMaxSize()
    ) {
        // 背景图层
        Image(
            painter = painterResource(DrawableIds.home_misc_header_hd),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.TopCenter),
            contentScale = ContentScale.FillWidth
        )

        // The column starts at the very top of the Box, over the header image, so the status-bar
        // spacer is what keeps the top bar below the system bar.
        Column(
            modifier = Modifier
                .fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 状态栏高度的顶部间距
            addVerticalSpacer(statusBarHeightDp, Modifier)

            // 顶部栏：返回按钮和标题
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(64.dp)
                    .padding(start = 16.dp)
            ) {
                ZebraImage(
                    DrawableIds.hd_misc_back_ic,
                    modifier = Modifier
                        .size(24.dp)
                        .align(Alignment.CenterStart)
                        .noRippleClickable { onClickBack() }
                )
                // The title is centred in the same Box as the back icon, so it sits at the bar's
                // middle regardless of the icon's size.
                ZebraText(
                    "内容中心",
                    Modifier.align(Alignment.Center),
                    1,
                    Color.Black,
                    18.dp.toSp(),
                    textAlign = TextAlign.Center
                )
            }

            // Null and empty tab lists both count as no content; loaded tabs win over every other
            // state, so they stay visible during a refresh or after a failed fetch.
            if (!tabContents.isNullOrEmpty()) {
                HDSaleSectionsContent(
                    viewModel = viewModel,
                    onBannerClick = onBannerClick,
                    onFirstSideCardClick = onFirstSideCardClick,
                    onSecondSideCardClick = onSecondSideCardClick,
                    onBannerExpose = onBannerExpose,
                    onFirstSideCardExpose = onFirstSideCardExpose,
                    onSecondSideCardExpose = onSecondSideCardExpose,
                    onSaleCardClick = onSaleCardClick,
                    onSaleCardExpose = onSaleCardExpose
                )
            } else {
                // Loading is checked before failure, so while a manual or silent refresh runs the
                // failed view stays hidden even if fetchFailed is still true.
                if (refreshing || loading) {
                    LoadingView()
                } else {
                    if (error) {
                        CommonFailedView() { viewModel.manualRefresh() }
                    } else {
                        CommonEmptyView()
                    }
                }
            }
        }
    }

}


// HD销售分区内容主Composable
@Composable
fun HDSaleSectionsContent(
    viewModel: HomeSaleViewModel,
    onBannerClick: (BannerInfo) -> Unit = {},
    onFirstSideCardClick: (LittleMiddleCardInfo) -> Unit = {},
    onSecondSideCardClick: (LittleMiddleCardInfo) -> Unit = {},
    onBannerExpose: (BannerInfo) -> Unit = {},
    onFirstSideCardExpose: (LittleMiddleCardInfo) -> Unit = {},
    onSecondSideCardExpose: (LittleMiddleCardInfo) -> Unit = {},
    onSaleCardClick: (OralSectionCard) -> Unit = {},
    onSaleCardExpose: (OralSectionCard) -> Unit = {}
) {
    val configuration = LocalConfiguration.current
    val screenWidthDp = configuration.screenWidthDp.dp
    val screenHeightDp = configuration.screenHeightDp.dp

    // Kept as a State instead of a delegated Boolean because the same State object is handed to
    // the grid content below, while the pull-to-refresh reads its current value.
    val refreshing = viewModel.tabListState.manualRefreshing.collectAsState()

    // 以1024宽度为基准按比例计算尺寸
    val horizontalLeftPaddingDp = (screenWidthDp.value * 52f / 1024f).dp
    val rightPaddingDp = (screenWidthDp.value * 278f / 1024f).dp
    val cardsMarginInARow = (screenWidthDp.value * 24f / 1024f).dp

    // At 1024 dp wide this gives (1024 − 52 − 278 − 24) / 2 = 335 dp, and the 162:194 ratio below
    // then gives a height of 335 / 162 × 194 ≈ 401.2 dp.
    val bannerWidthDp = (screenWidthDp - horizontalLeftPaddingDp - rightPaddingDp - cardsMarginInARow) / 2

    // 宽高比 162:194
    val bannerHeightDp = bannerWidthDp / 162 * 194

    // Equals bannerWidthDp at any screen width, since every term of the banner width scales by
    // width/1024 and (1024 − 52 − 278 − 24) / 2 = 335.
    val trialWidth =
        (screenWidthDp.value * 335f / 1024f).dp

    val systemWidth =
        (screenWidthDp.value * 335f / 1024f).dp

    val tabContents by viewModel.tabListState.content.collectAsState(initial = null)
    // Only the first tab is shown; wrappers with a null body are dropped, and orderedBodies stays
    // null when there is no tab or the tab has no data.
    val tabContent = tabContents?.firstOrNull()
    // 转换数据类型: AIOralTemplateWrapper -> AIOralTemplate
    val orderedBodies: List<AIOralTemplate>? = tabContent?.data?.mapNotNull { it?.body }

    val density = LocalDensity.current

    // 根据单元格宽度（px）创建列宽计算器
    val gridCellColumnWidthCalculator = remember(density, trialWidth) {
        // Keyed on density and trialWidth so the calculator is rebuilt when either changes; 335 dp
        // at density 2.0 becomes 670 px, and toInt truncates any fraction.
        GridCellColumnWidthCalculator(with(density) { trialWidth.toPx() }.toInt())
    }

    // The indicator follows manualRefreshing only, so a silent refresh never shows the
    // pull-to-refresh spinner.
    ZebraPullRefresh(
        refreshing = refreshing.value,
        onRefresh = { viewModel.manualRefresh() },
        modifier = Modifier.fillMaxSize(),
        style = Style.COLORFUL
    ) {
        val state = rememberLazyGridState()
        // Providing a remembered lambda instead of the Boolean keeps the provided value unchanged
        // while scrolling, and readers get the current isScrollInProgress each time they invoke
        // it.
        val isScrolling = remember(state) { { state.isScrollInProgress } }
        // 提供滚动状态到 CompositionLocal
        CompositionLocalProvider(
            LocalIsScrolling provides isScrolling
        ) {
            // The grid content object is built and then invoked at once with the trailing ();
            // sizes travel as plain dp floats, and baseH is passed as 768f.
            HDSaleSectionsGridContent(
                viewModel = viewModel,
                orderedBodies = orderedBodies,
                onBannerClick = onBannerClick,
                onFirstSideCardClick = onFirstSideCardClick,
                onSecondSideCardClick = onSecondSideCardClick,
                onBannerExpose = onBannerExpose,
                onFirstSideCardExpose = onFirstSideCardExpose,
                onSecondSideCardExpose = onSecondSideCardExpose,
                onSaleCardClick = onSaleCardClick,
                onSaleCardExpose = onSaleCardExpose,
                gridState = state,
                refreshing = refreshing,
                gridCellColumnWidthCalculator = gridCellColumnWidthCalculator,
                cardsMarginInARow = cardsMarginInARow.value,
                horizontalLeftPaddingDp = horizontalLeftPaddingDp.value,
                bannerHeightDp = bannerHeightDp.value,
                bannerWidthDp = bannerWidthDp.value,
                screenHeightDp = screenHeightDp.value,
                baseH = 768f,
                trialWidth = trialWidth.value,
                systemWidth = systemWidth.value
            )()
        }
    }
}

/** A view part that draws itself when called. */
interface ComposableContent {
    @Composable
    operator fun invoke()
}
