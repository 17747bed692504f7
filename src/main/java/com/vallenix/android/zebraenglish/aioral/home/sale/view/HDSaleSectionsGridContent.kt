/*
 * Builds the home sale page as a vertical lazy grid from an ordered list of templates. Each banner
 * template becomes one full-width banner row, and each section template becomes a title, a spacer
 * and its sale cards. Full-width items span maxLineSpan, while each card takes a single cell, so
 * the column rule in gridCellColumnWidthCalculator decides how many cards share a row. Click and
 * expose callbacks pass through unchanged to the item composables.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.sale.api.AIOralTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.AIOralBannerTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.AIOralSectionTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.BannerInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.data.LittleMiddleCardInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.data.OralSectionCard
import com.vallenix.android.zebraenglish.aioral.home.sale.viewmodel.HomeSaleViewModel

/**
 * Holds every measurement, state and callback the grid needs, so invoke reads only these fields.
 */
class HDSaleSectionsGridContent(
  private val cardsMarginInARow: Float,
  private val horizontalLeftPaddingDp: Float,
  private val refreshing: State<Boolean>,
  private val gridCellColumnWidthCalculator: GridCells,
  private val gridState: LazyGridState,
  private val orderedBodies: List<AIOralTemplate>?,
  private val bannerHeightDp: Float,
  private val bannerWidthDp: Float,
  private val onBannerClick: (BannerInfo) -> Unit,
  private val onBannerExpose: (BannerInfo) -> Unit,
  private val onFirstSideCardClick: (LittleMiddleCardInfo) -> Unit,
  private val onFirstSideCardExpose: (LittleMiddleCardInfo) -> Unit,
  private val onSecondSideCardClick: (LittleMiddleCardInfo) -> Unit,
  private val onSecondSideCardExpose: (LittleMiddleCardInfo) -> Unit,
  private val screenHeightDp: Float,
  private val baseH: Float,
  private val viewModel: HomeSaleViewModel,
  private val trialWidth: Float,
  private val systemWidth: Float,
  private val onSaleCardClick: (OralSectionCard) -> Unit,
  private val onSaleCardExpose: (OralSectionCard) -> Unit,
) : ComposableContent {

  @Composable
  override fun invoke() {
    // Horizontal padding is applied on both sides, and user scrolling stays off for as long as
    // refreshing holds true.
    LazyVerticalGrid(
      modifier = Modifier
        .fillMaxHeight()
        .fillMaxWidth(),
      columns = gridCellColumnWidthCalculator,
      state = gridState,
      contentPadding = PaddingValues(
        horizontal = horizontalLeftPaddingDp.dp,
        vertical = 0.dp
      ),
      horizontalArrangement = Arrangement.spacedBy(cardsMarginInARow.dp),
      userScrollEnabled = !refreshing.value
    ) {
      // A null list emits nothing. A template that is neither a banner nor a section adds no
      // content of its own but still gets the trailing spacer or final item below.
      orderedBodies?.forEachIndexed { i, item ->
        when (item) {
          is AIOralBannerTemplate -> {
            // The banner content is invoked with the item scope as its receiver argument.
            item(
              span = { GridItemSpan(maxLineSpan) },
              content = {
                HDSaleSectionsBannerContent(
                  bannerHeightDp, bannerWidthDp, cardsMarginInARow,
                  item, onBannerClick, onBannerExpose,
                  onFirstSideCardClick, onFirstSideCardExpose,
                  onSecondSideCardClick, onSecondSideCardExpose,
                )(this)
              }
            )
          }

          is AIOralSectionTemplate -> {
            // A null section name renders as an empty title instead of skipping the title row.
            val sectionName = item.sectionName ?: ""
            item(
              span = { GridItemSpan(maxLineSpan) },
              content = { HDSaleSectionsTitleContent(sectionName)(this) }
            )
            item(
              span = { GridItemSpan(maxLineSpan) },
              content = { with(HDSaleSpacerItem(screenHeightDp, baseH)) { Content() } }
            )

            // A null card list yields no cards, so the section shows only its title and spacer.
            val cardList = item.cardList?.toList() ?: emptyList()
            cardList.forEachIndexed { j, card ->
              item(
                content = {
                  with(HDSaleSaleCardItem(card, viewModel, trialWidth, systemWidth, onSaleCardClick, onSaleCardExpose)) {
                    Content()
                  }
                }
              )
              // Inserts a large full-width spacer after every second card, except after the last
              // one. With 5 cards, spacers follow j=1 and j=3. With 4 cards, only j=1 gets one,
              // because j=3 is the lastIndex.
              if (j % 2 == 1 && j < cardList.lastIndex) {
                item(
                  span = { GridItemSpan(maxLineSpan) },
                  content = { with(HDSaleLargeSpacerItem(screenHeightDp, baseH)) { Content() } },
                )
              }
            }
          }
        }
        // Gaps between bodies scale with screen height. With baseH 812, a screenHeightDp of 812
        // gives 36dp and one of 406 gives 18dp.
        if (i < orderedBodies.lastIndex) {
          item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(
              modifier = Modifier.height((36 / baseH * screenHeightDp).dp)
            )
          }
        } else {
          // Only the final body is followed by hdSaleItemLambda instead of a gap.
          item(
            span = { GridItemSpan(maxLineSpan) },
            content = hdSaleItemLambda,
          )
        }
      }
    }
  }

}
