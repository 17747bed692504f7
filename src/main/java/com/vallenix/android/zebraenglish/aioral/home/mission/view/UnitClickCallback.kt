/*
 * Binds one unit and mission to the shared onClickMission handler, giving a no-argument click
 * callback that forwards both captured values each time it runs.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission

internal class UnitClickCallback(
    private val onClickMission: (AiOralUnit, AiOralUserMission) -> Unit,
    private val unit: AiOralUnit,
    private val mission: AiOralUserMission
) : () -> Unit {
    override fun invoke() {
        onClickMission(unit, mission)
    }
}
