/*
 * Renders a unit's group header in the lazy grid, marking it as the current unit only when its
 * index equals firstMissionUnitIndex.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit

internal class UnitTitleItem(
    private val unit: AiOralUnit,
    private val index: Int,
    private val firstMissionUnitIndex: Int,
    private val hasNotice: Boolean,
    private val cardWidth: Dp,
) {
    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        // diffRatio is cardWidth divided by 164dp as a plain float; for example, a 205dp card
        // gives 1.25 and a 0dp card gives 0.
        GroupTitleView(
            true,
            title = unit.title,
            isNew = unit.showNewTag,
            isCurrentUnit = (index == firstMissionUnitIndex),
            hasNotice = hasNotice,
            diffRatio = cardWidth / 164.dp,
        )
    }
}
