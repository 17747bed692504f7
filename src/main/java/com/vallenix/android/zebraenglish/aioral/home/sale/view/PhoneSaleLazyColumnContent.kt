/*
 * Builds the phone sale page's lazy column; an instance is used as the LazyListScope content
 * lambda, so invoking it emits every item. Bodies are walked in order: a banner template becomes
 * one banner item, and a section template becomes a header, a header spacer, then one item per
 * card with spacers between cards. Spacer items separate consecutive bodies, and a top and a
 * bottom space item always frame the list. Card sizes are computed once per invocation from the
 * screen width and horizontal padding and are passed down to the child items.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.vallenix.android.zebraenglish.aioral.home.sale.api.AIOralTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.AIOralBannerTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.AIOralSectionTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.BannerInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.data.LittleMiddleCardInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.data.OralSectionCard
import com.vallenix.android.zebraenglish.aioral.home.sale.viewmodel.HomeSaleViewModel

// ================== Phone Performer ==================

internal class PhoneSaleLazyColumnContent(
    private val screenWidthDp: Dp,
    private val horizontalPaddingDp: Dp,
    private val orderedBodies: List<AIOralTemplate>?,
    private val onBannerClick: (BannerInfo) -> Unit,
    private val onBannerExpose: (BannerInfo) -> Unit,
    private val onFirstSideCardClick: (LittleMiddleCardInfo) -> Unit,
    private val onFirstSideCardExpose: (LittleMiddleCardInfo) -> Unit,
    private val onSecondSideCardClick: (LittleMiddleCardInfo) -> Unit,
    private val onSecondSideCardExpose: (LittleMiddleCardInfo) -> Unit,
    // Section Data
    private val model: HomeSaleViewModel,
    private val onSaleCardClick: (OralSectionCard) -> Unit,
    private val onSaleCardExpose: (OralSectionCard) -> Unit,
) : Function1<LazyListScope, Unit> {
    /**
     * Example with a 360dp screen and 16dp padding: side card width is (360 - 32 - 12) / 2 =
     * 158dp, and height scales it by 194/162 to about 189.2dp.
     */
    override fun invoke(lazyColumn: LazyListScope) {
        // Pre calculate
        val milliMiddleCardWidth = (screenWidthDp - horizontalPaddingDp * 2 - 12.dp) / 2

        // for pre calculate design
        val milliMiddleCellHeight = (milliMiddleCardWidth / 162) * 194

        // Emitted even when orderedBodies is null or empty, so the list always has at least its
        // top and bottom space items.
        lazyColumn.item { PhoneSaleListTopSpace() }

        // Templates that are neither banners nor sections emit nothing, but they still get a body
        // gap after them unless they are last.
        orderedBodies?.forEachIndexed { index, oneBody ->
            when (oneBody) {
                is AIOralBannerTemplate -> {
                    lazyColumn.item {
                        PhoneSaleBannerItem(
                            milliMiddleCardWidth = milliMiddleCardWidth,
                            milliMiddleCardHeight = milliMiddleCellHeight,
                            item = oneBody,
                            onBannerClick = onBannerClick,
                            onBannerExpose = onBannerExpose,
                            onFirstSideCardClick = onFirstSideCardClick,
                            onFirstSideCardExpose = onFirstSideCardExpose,
                            onSecondSideCardClick = onSecondSideCardClick,
                            onSecondSideCardExpose = onSecondSideCardExpose,
                        )
                    }
                }
                is AIOralSectionTemplate -> {
                    // A null section name shows an empty header rather than skipping it.
                    lazyColumn.item{
                        PhoneSaleSectionHeader(
                            moduleLabel = oneBody.sectionName.orEmpty(),
                        )
                    }
                    lazyColumn.item { PhoneSaleSectionHeaderSpace() }

                    // Then embed the card block for this module
                    val sectionItems = oneBody.cardList?.toList().orEmpty()
                    // Cards span the full width minus padding on both sides; for example, 360dp
                    // with 16dp padding gives 328dp for both trial and system cards.
                    val sectionCardWidth = screenWidthDp - horizontalPaddingDp * 2
                    // A null or empty card list leaves the section as a header and its spacer
                    // only.
                    sectionItems.forEachIndexed { cardIndex, card ->
                        lazyColumn.item{
                            // run puts the card object in scope, so Content, an extension on
                            // LazyItemScope, gets this item's scope as its receiver.
                            PhoneSaleCardItem(
                                card = card,
                                model = model,
                                trialWidth = sectionCardWidth,
                                systemWidth = sectionCardWidth,
                                onSaleCardClick = onSaleCardClick,
                                onSaleCardExpose = onSaleCardExpose,
                            ).run {Content() }
                        }
                        // Gap between cards, not after the last one
                        if (cardIndex < sectionItems.lastIndex) {
                            lazyColumn.item { PhoneSaleCardSpace() }
                        }
                    }
                }
            }
            // Gap between bodies, not after the last one
            if (index < orderedBodies.lastIndex) {
                // Compared against the full list, so a trailing unrecognised template still
                // suppresses the gap after the preceding body.
                lazyColumn.item { PhoneSaleBodySpace() }
            }
        }

        // Closes the list after all bodies regardless of their count.
        lazyColumn.item { PhoneSaleListBottomSpace() }
    }
}
