/*
 * Holds the HD flag, the unit, the click callback and the scrolling provider, and passes all four
 * in that order to SetStudyPlanView when Content is composed, adding no layout of its own.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.runtime.Composable

import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit

internal class SetStudyPlanViewRecompose(
    private val isHD: Boolean,
    private val unit: AiOralUnit,
    private val onClickStudyPlan: (AiOralUnit) -> Unit,
    private val isScrollingProvider: () -> Boolean,
) {
    @Composable
    fun Content() {
        SetStudyPlanView(
            isHD,
            unit,
            onClickStudyPlan,
            isScrollingProvider,
        )
    }
}
