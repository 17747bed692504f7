/*
 * Renders one trial sale card cell in a lazy grid for a single unit and sale card. Invoking it
 * draws TrialSaleCardView from the unit's title and new-tag flag plus the card.
 * TrialSaleCardClickAction ties the click callback to this unit and card.
 * TrialSaleCardExposureAction reports exposure for this unit and always passes null as the
 * mission.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralSaleCard
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission

internal class HDMissionGridTrialSaleCardItem(
    private val unit: AiOralUnit,
    private val saleCard: AiOralSaleCard,
    private val isScrollingProvider: () -> Boolean,
    private val onClickSaleCard: (unit: AiOralUnit, saleCard: AiOralSaleCard) -> Unit,
    private val onExposure: (unit: AiOralUnit, mission: AiOralUserMission?) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        // The first argument is the literal true, and the scrolling check is handed over as a
        // function rather than read here; the grid scope goes unused.
        TrialSaleCardView(
            true,
            unit.title,
            unit.showNewTag,
            saleCard,
            TrialSaleCardClickAction(onClickSaleCard, unit, saleCard),
            isScrollingProvider,
            TrialSaleCardExposureAction(onExposure, unit),
        )
    }
}
