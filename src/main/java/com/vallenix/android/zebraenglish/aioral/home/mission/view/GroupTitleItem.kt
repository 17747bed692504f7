/*
 * Turns one unit into a lazy-list group title rendered by GroupTitleView. The title and new tag
 * come from the unit, and the unit is marked current only when its index equals
 * firstMissionUnitIndex.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralUnit

internal class GroupTitleItem(
    private val unit: AiOralUnit,
    private val index: Int,
    private val firstMissionUnitIndex: Int,
    private val hasNotice: Boolean
) {
    /**
     * The scope argument is not read, so the item depends only on the constructor values.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Phone layout; diffRatio keeps its default.
        GroupTitleView(
            false,
            title = unit.title,
            isNew = unit.showNewTag,
            isCurrentUnit = index == firstMissionUnitIndex,
            hasNotice = hasNotice,
        )
    }
}
