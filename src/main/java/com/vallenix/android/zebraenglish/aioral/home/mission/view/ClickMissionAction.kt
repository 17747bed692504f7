/*
 * Captures a unit and mission together with a click callback, so a card gets a plain no-argument
 * handler.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission

internal class ClickMissionAction(
    private val onClickMission: (AiOralUnit, AiOralUserMission) -> Unit,
    private val unit: AiOralUnit,
    private val mission: AiOralUserMission,
) : () -> Unit {
    /**
     * Forwards the captured pair unchanged, so each call reports the same unit and mission.
     */
    override fun invoke() {
        onClickMission(unit, mission)
    }
}
