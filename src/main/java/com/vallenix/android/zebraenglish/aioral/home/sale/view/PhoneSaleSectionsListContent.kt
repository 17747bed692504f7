/*
 * Builds the phone layout of the sale home's first tab: a pull-to-refresh wrapper around a lazy
 * column of module items, plus a title overlay that appears based on scroll position.
 * PhoneSaleSectionsContent reads the tab list and manual-refresh flag from the view model. It
 * derives the scroll-driven values, then builds a PhoneSaleSectionsListContent and invokes it at
 * once. That draws the column and title, and delegates item building to phoneSaleSectionsItems,
 * which passes its LazyListScope to PhoneSaleLazyColumnContent. A single LazyListState drives the
 * column, the title alpha and the scrolling flag.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

import com.vallenix.android.zebraenglish.aioral.home.sale.api.AIOralTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.BannerInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.data.LittleMiddleCardInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.data.OralSectionCard
import com.vallenix.android.zebraenglish.aioral.home.sale.viewmodel.HomeSaleViewModel
import com.vallenix.android.zebraenglish.aioral.home.sale.view.util.LocalIsScrolling
import com.vallenix.android.zebraenglish.aioral.home.ui.StickyTitleView
import com.vallenix.android.zebraenglish.compose.ui.Style
import com.vallenix.android.zebraenglish.compose.ui.ZebraPullRefresh

/**
 * Holds the fifteen values the list needs so they can be passed as one object and drawn with a
 * single invoke call; a new instance is built on each recomposition of the pull-refresh content.
 */
@Suppress("LongParameterList")
private class PhoneSaleSectionsListContent(
    private val horizontalPaddingDp: Dp,
    private val refreshing: State<Boolean>,
    private val columnState: LazyListState,
    private val stickyAlphaDelegate: State<Float>,
    private val screenWidthDp: Dp,
    private val orderedBodies: List<AIOralTemplate>,
    private val onBannerClick: (BannerInfo) -> Unit,
    private val onBannerExpose: (BannerInfo) -> Unit,
    private val onFirstSideCardClick: (LittleMiddleCardInfo) -> Unit,
    private val onFirstSideCardExpose: (LittleMiddleCardInfo) -> Unit,
    private val onSecondSideCardClick: (LittleMiddleCardInfo) -> Unit,
    private val onSecondSideCardExpose: (LittleMiddleCardInfo) -> Unit,
    private val viewModel: HomeSaleViewModel,
    private val onSaleCardClick: (OralSectionCard) -> Unit,
    private val onSaleCardExpose: (OralSectionCard) -> Unit,
) {
    @Composable
    operator fun invoke() {
        // Scrolling by the user is disabled while a manual refresh runs, so the list cannot be
        // moved during the refresh.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = columnState,
            contentPadding = PaddingValues(horizontal = horizontalPaddingDp),
            reverseLayout = false,
            userScrollEnabled = !refreshing.value,
        ) {
            // Item content comes entirely from phoneSaleSectionsItems; this class only adds the
            // column setup and the title overlay.
            phoneSaleSectionsItems(
                screenWidth = screenWidthDp,
                horizontalPadding = horizontalPaddingDp,
                orderedBodies = orderedBodies,
                onBannerClick = onBannerClick,
                onBannerExpose = onBannerExpose,
                onFirstSideCardClick = onFirstSideCardClick,
                onFirstSideCardExpose = onFirstSideCardExpose,
                onSecondSideCardClick = onSecondSideCardClick,
                onSecondSideCardExpose = onSecondSideCardExpose,
                viewModel = viewModel,
                onSaleCardClick = onSaleCardClick,
                onSaleCardExpose = onSaleCardExpose,
            )
        }
        // Drawn after the column so the title sits above it. The alpha is handed over as a lambda,
        // so the state is read when StickyTitleView calls it rather than here.
        StickyTitleView("小鹿一对一") { stickyAlphaDelegate.value }
    }
}

/**
 * The first tab's modules in a list that refreshes on pull; the title sticks at the top once the
 * list has scrolled 44dp.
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
    val orderedBodies: List<AIOralTemplate> =
        viewModel.tabListState.content.collectAsState().value
            .firstOrNull()
            ?.data
            ?.mapNotNull { it?.body }
            .orEmpty()
    // The same padding feeds contentPadding and phoneSaleSectionsItems, so item sizing can account
    // for it.
    val horizontalPaddingDp = 16.dp
    // Screen width in dp, taken from the current configuration.
    val screenWidthDp = LocalConfiguration.current.screenWidthDp.dp
    // Kept as State so the column and pull-refresh read the same live flag.
    val refreshing = viewModel.tabListState.manualRefreshing.collectAsState()
    val density = LocalDensity.current
    // The 44dp threshold is converted to pixels once per density, because scroll offsets are in
    // pixels.
    val showStickyThresholdPx = remember(density) { with(density) { (44.dp).toPx() } }
    val columnState = rememberLazyListState()
    // derivedStateOf recomposes readers only when the result flips between 0f and 1f, not on every
    // scrolled pixel. At density 2.0 the threshold is 88px: index 0 at offset 30 gives 0f, offset
    // 100 gives 1f, and any index above 0 gives 1f.
    val stickyAlpha = remember(columnState, showStickyThresholdPx) {
        derivedStateOf {
            if (columnState.firstVisibleItemIndex > 0 ||
                columnState.firstVisibleItemScrollOffset > showStickyThresholdPx
            ) 1f else 0f
        }
    }
    // A pull calls viewModel.manualRefresh; the spinner follows the same manualRefreshing flag.
    ZebraPullRefresh(
        refreshing.value,
        { viewModel.manualRefresh() },
        Modifier.fillMaxSize(),
        style = Style.COLORFUL,
    ) {
        // The lambda is remembered per columnState, so the provided value keeps the same instance
        // across recompositions; readers get the current isScrollInProgress only when they call
        // it.
        val isScrolling = remember(columnState) { { columnState.isScrollInProgress } }
        CompositionLocalProvider(LocalIsScrolling provides isScrolling) {
            // Parameters are positional and must match the constructor's order; the
            // nullable-accepting callbacks fit the non-null parameter types.
            PhoneSaleSectionsListContent(
                horizontalPaddingDp, refreshing, columnState, stickyAlpha, screenWidthDp, orderedBodies,
                onBannerClick, onBannerExpose, onFirstSideCardClick, onFirstSideCardExpose,
                onSecondSideCardClick, onSecondSideCardExpose, viewModel, onSaleCardClick, onSaleCardExpose,
            )()
        }
    }
}

/** The modules' items, as [PhoneSaleLazyColumnContent] lays them out. */
internal fun LazyListScope.phoneSaleSectionsItems(
    screenWidth: Dp,
    horizontalPadding: Dp,
    orderedBodies: List<AIOralTemplate>?,
    onBannerClick: (BannerInfo) -> Unit,
    onBannerExpose: (BannerInfo) -> Unit,
    onFirstSideCardClick: (LittleMiddleCardInfo) -> Unit,
    onFirstSideCardExpose: (LittleMiddleCardInfo) -> Unit,
    onSecondSideCardClick: (LittleMiddleCardInfo) -> Unit,
    onSecondSideCardExpose: (LittleMiddleCardInfo) -> Unit,
    viewModel: HomeSaleViewModel,
    onSaleCardClick: (OralSectionCard) -> Unit,
    onSaleCardExpose: (OralSectionCard) -> Unit,
) = PhoneSaleLazyColumnContent(
    screenWidth, horizontalPadding, orderedBodies, onBannerClick, onBannerExpose, onFirstSideCardClick,
    onFirstSideCardExpose, onSecondSideCardClick, onSecondSideCardExpose, viewModel, onSaleCardClick, onSaleCardExpose,
)(this)
