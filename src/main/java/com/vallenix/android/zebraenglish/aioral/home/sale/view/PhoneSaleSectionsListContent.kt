package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.layout.PaddingValues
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
import com.vallenix.android.zebraenglish.aioral.home.ui.StickyTitleView

/**
 * Bundles the list's state, layout values and callbacks so the content can be called as a single
 * composable through invoke.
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
        // userScrollEnabled reads refreshing, so scrolling is blocked while refreshing and resumes
        // when the state flips back.
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = columnState,
            contentPadding = PaddingValues(horizontal = horizontalPaddingDp),
            reverseLayout = false,
            userScrollEnabled = !refreshing.value,
        ) {
            // Items get the same horizontal padding as contentPadding; changing one without the
            // other puts them out of step.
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
        // Emitted after the list. The alpha is passed as a lambda, so the state is read only when
        // the lambda runs, not here.
        StickyTitleView("小鹿一对一") { stickyAlphaDelegate.value }
    }
}
