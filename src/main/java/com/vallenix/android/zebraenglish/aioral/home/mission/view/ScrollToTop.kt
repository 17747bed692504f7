/*
 * Jumps without animation to item 0 at offset 0, doing nothing when the grid is already at the
 * top.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * 回到顶部：可向上滚动时直接 [scrollToItem] 到第 0 项。
 */
internal suspend fun scrollToTop(
    gridState: LazyGridState,
) {
    if (gridState.canScrollBackward) {
        gridState.scrollToItem(0, 0)
    }
}
