/*
 * A stateless callback taking a nullable BannerInfo. Calling it has no effect because its body is
 * empty.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.sale.api.AIOralTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.AIOralBannerTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.BannerInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.data.LittleMiddleCardInfo

/**
 * Renders a banner-template section as one lazy-grid item. It holds the plain float sizes, the
 * template body and six non-null click and expose handlers, one pair each for the banner and the
 * two side cards. When the item is composed, it passes all of these to BannerTemplateModule.
 */
internal class HDSaleSectionsBannerContent(
    private val bannerHeightDp: Float,
    private val bannerWidthDp: Float,
    private val cardsMarginInARow: Float,
    private val body: AIOralTemplate,
    private val onBannerClick: (BannerInfo) -> Unit,
    private val onBannerExpose: (BannerInfo) -> Unit,
    private val onFirstSideCardClick: (LittleMiddleCardInfo) -> Unit,
    private val onFirstSideCardExpose: (LittleMiddleCardInfo) -> Unit,
    private val onSecondSideCardClick: (LittleMiddleCardInfo) -> Unit,
    private val onSecondSideCardExpose: (LittleMiddleCardInfo) -> Unit
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // The floats become Dp through .dp, so 120f becomes 120.dp. The cast throws
        // ClassCastException unless body is an AIOralBannerTemplate. Each adapter lambda uses
        // ?.let to drop null values, so the handlers only ever receive non-null info.
        BannerTemplateModule(
            bannerHeightDp.dp,
            bannerWidthDp.dp,
            cardsMarginInARow.dp,
            body as AIOralBannerTemplate,
            { it?.let(onBannerClick) },
            { it?.let(onBannerExpose) },
            { it?.let(onFirstSideCardClick) },
            { it?.let(onFirstSideCardExpose) },
            { it?.let(onSecondSideCardClick) },
            { it?.let(onSecondSideCardExpose) },
        )
    }
}
