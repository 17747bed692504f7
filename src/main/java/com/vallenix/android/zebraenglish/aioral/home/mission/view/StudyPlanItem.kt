/*
 * Renders the study-plan entry for one unit in the lazy grid, handing SetStudyPlanView the unit,
 * its click callback and the scrolling provider.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit

internal class StudyPlanItem(
    private val unit: AiOralUnit,
    private val onClickStudyPlan: (AiOralUnit) -> Unit,
    private val isScrollingProvider: () -> Boolean,
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // The scrolling provider stays a function, so the view reads scroll state when it needs
        // it, not when this item is built.
        SetStudyPlanView(
            true,
            unit = unit,
            onClickStudyPlan = onClickStudyPlan,
            isScrollingProvider = isScrollingProvider,
        )
    }
}
