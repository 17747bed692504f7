/*
 * Lets a lazy list render the study-plan setup view for one unit as an item, passing the click
 * callback and scroll-state provider through unchanged.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit

/**
 * [SetStudyPlanView] 懒加载视图
 */
internal class SetStudyPlanItem(
    private val unit: AiOralUnit,
    private val onClickStudyPlan: (AiOralUnit) -> Unit,
    private val isScrollingProvider: () -> Boolean,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        SetStudyPlanView(
            isHD = false,
            unit = unit,
            onClickStudyPlan = onClickStudyPlan,
            isScrollingProvider = isScrollingProvider,
        )
    }
}
