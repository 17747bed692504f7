/*
 * Binds one mission and its unit to the phone mission card view so a lazy list can render it as an
 * item. The view's exposure and click lambdas take no arguments, so invoke closes over the stored
 * unit and mission and hands both to the parent callbacks, which lets them tell which card fired.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUserMission

/**
 * [PhoneMissionCardView] 懒加载视图
 */
internal class PhoneMissionCardItem(
    private val mission: AiOralUserMission,
    private val isScrollingProvider: () -> Boolean,
    private val onExposure: (AiOralUnit, AiOralUserMission) -> Unit,
    private val unit: AiOralUnit,
    private val onClickMission: (unit: AiOralUnit, missionData: AiOralUserMission) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        PhoneMissionCardView(
            mission = mission,
            isScrollingProvider = isScrollingProvider,
            onExposure = { onExposure(unit, mission) },
            onClick = { onClickMission(unit, mission) },
        )
    }
}
