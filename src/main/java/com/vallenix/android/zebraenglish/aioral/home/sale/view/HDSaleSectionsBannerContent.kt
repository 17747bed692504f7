package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.vallenix.android.zebraenglish.aioral.home.sale.api.AIOralTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.AIOralBannerTemplate
import com.vallenix.android.zebraenglish.aioral.home.sale.data.BannerInfo
import com.vallenix.android.zebraenglish.aioral.home.sale.data.LittleMiddleCardInfo

/**
 * Grid item content that draws the banner module with the sizes, template and callbacks fixed at
 * construction.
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
) : Function3<LazyGridItemScope, Composer?, Int, Unit> {
    override fun invoke(
        item: LazyGridItemScope,
        composer: Composer?,
        changed: Int
    ) {
        // When the change flags equal 16 and the composer allows skipping, the previous output is
        // kept. composer must be non-null whenever the flags match, or the !! throws.
        if ((changed and 81) == 16 && composer!!.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Start and end are both guarded by the same check, so they stay paired and cost
            // nothing when no trace runs.
            if (isTraceInProgress()) {
                traceEventStart(
                    733104908,
                    changed,
                    -1,
                    "com.vallenix.android.zebraenglish.aioral.home.sale.view.HDSaleSectionsContent.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (HDSaleFragmentContent.kt:236)"
                )
            }
            // The cast throws ClassCastException unless body is an AIOralBannerTemplate, so only
            // banner templates may reach this item.
            BannerTemplateModule(
                bannerHeightDp,
                bannerWidthDp,
                cardsMarginInARow,
                body as AIOralBannerTemplate,
                onBannerClick,
                onBannerExpose,
                onFirstSideCardClick,
                onFirstSideCardExpose,
                onSecondSideCardClick,
                onSecondSideCardExpose,
                composer,
                0x1000,
                0
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
