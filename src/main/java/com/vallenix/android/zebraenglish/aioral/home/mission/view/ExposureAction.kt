/*
 * Fixes a unit and mission to an exposure callback, giving the no-argument function that
 * MissionItem passes to the card as onExposure.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission

internal class ExposureAction(
    private val onExposure: (AiOralUnit, AiOralUserMission) -> Unit,
    private val unit: AiOralUnit,
    private val mission: AiOralUserMission,
) : () -> Unit {
    override fun invoke() {
        onExposure(unit, mission)
    }
}
