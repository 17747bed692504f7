/*
 * Renders one system sale card cell in a lazy grid for a single unit and sale card. Invoking it
 * with a grid item scope draws SystemSaleCardView from the unit's title and new-tag flag plus the
 * card. Clicks go through SaleCardClickAction, which is built from the click callback, the unit
 * and the card. Exposure goes through ExposureWithoutMission, which is built from the exposure
 * callback and the unit.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralSaleCard
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission

internal class HDMissionGridSystemSaleCardItem(
    private val unit: AiOralUnit,
    private val saleCard: AiOralSaleCard,
    private val isScrollingProvider: () -> Boolean,
    private val onClickSaleCard: (unit: AiOralUnit, saleCard: AiOralSaleCard) -> Unit,
    private val onExposure: (unit: AiOralUnit, mission: AiOralUserMission?) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The first argument is the literal true, and isScrollingProvider is passed as a function
        // rather than a Boolean, so the view gets a way to check scrolling instead of a fixed
        // value.
        SystemSaleCardView(
            true,
            unit.title,
            unit.showNewTag,
            saleCard,
            SaleCardClickAction(onClickSaleCard, unit, saleCard),
            isScrollingProvider,
            ExposureWithoutMission(onExposure, unit),
        )
    }
}
