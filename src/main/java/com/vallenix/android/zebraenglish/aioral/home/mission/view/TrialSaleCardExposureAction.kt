/*
 * Turns the exposure callback into a no-argument function tied to one unit; every call reports
 * that unit and always passes null as the mission.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission

internal class TrialSaleCardExposureAction(
    private val onExposure: (unit: AiOralUnit, mission: AiOralUserMission?) -> Unit,
    private val unit: AiOralUnit
) :
    () -> Unit {
    override fun invoke() {
        onExposure(unit, null)
    }
}
