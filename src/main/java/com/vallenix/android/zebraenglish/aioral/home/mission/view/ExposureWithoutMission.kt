/*
 * Adapts an exposure callback for a unit shown without a mission: invoking it always reports the
 * captured unit with a null mission.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission

internal class ExposureWithoutMission(
    private val onExposure: (AiOralUnit, AiOralUserMission?) -> Unit,
    private val unit: AiOralUnit,
) : () -> Unit {
    override fun invoke() {
        onExposure(unit, null)
    }
}
