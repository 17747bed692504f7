/*
 * Binds one unit and mission to the exposure handler as a no-argument callback, and each call
 * forwards the same captured pair to onExposure.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission

internal class UnitExposureCallback(
    private val onExposure: (AiOralUnit, AiOralUserMission) -> Unit,
    private val unit: AiOralUnit,
    private val mission: AiOralUserMission
) : () -> Unit {
    override fun invoke() {
        onExposure(unit, mission)
    }
}
