/*
 * Renders one mission card in the lazy grid, wrapping the unit and mission with the shared
 * callbacks into ExposureAction and ClickMissionAction.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission

internal class MissionItem(
    private val mission: AiOralUserMission,
    private val isScrollingProvider: () -> Boolean,
    private val onExposure: (AiOralUnit, AiOralUserMission) -> Unit,
    private val unit: AiOralUnit,
    private val onClickMission: (AiOralUnit, AiOralUserMission) -> Unit,
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // The wrappers hold only constructor values, so every handler the card calls reports this
        // item's unit and mission, even when new wrappers are built on recomposition.
        HDMissionCardView(
            mission = mission,
            isScrollingProvider = isScrollingProvider,
            onExposure = ExposureAction(onExposure, unit, mission),
            onClick = ClickMissionAction(onClickMission, unit, mission),
        )
    }
}
