/*
 * Re-runs PhoneMissionCardView on the given composer with the captured mission, scroll provider
 * and callbacks. It ignores the force argument and instead passes the captured changed value with
 * its lowest bit set, after adjustment by updateChangedFlags.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission

internal class PhoneMissionCardRecomposeLambda(
    private val mission: AiOralUserMission,
    private val isScrollingProvider: () -> Boolean,
    private val onExposure: () -> Unit,
    private val onClick: () -> Unit,
    private val changed: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(composer: Composer?, force: Int) {
        PhoneMissionCardView(
            mission,
            isScrollingProvider,
            onExposure,
            onClick,
            composer,
            updateChangedFlags(changed or 1)
        )
    }
}
