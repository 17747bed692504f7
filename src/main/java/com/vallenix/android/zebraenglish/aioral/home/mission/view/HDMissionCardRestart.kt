/*
 * Lets a caller draw an HDMissionCardView by invoking this instance with no arguments; the
 * mission, scroll-state provider, exposure callback and click callback pass through unchanged.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission

internal class HDMissionCardRestart(
    private val mission: AiOralUserMission,
    private val isScrollingProvider: () -> Boolean,
    private val onExposure: () -> Unit,
    private val onClick: () -> Unit
) {
    @Composable
    operator fun invoke() {
        HDMissionCardView(
            mission = mission,
            isScrollingProvider = isScrollingProvider,
            onExposure = onExposure,
            onClick = onClick,
        )
    }
}
