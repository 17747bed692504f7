/*
 * Returns true once the first visible item index exceeds 2, so index 3 gives true and 2 false;
 * with no visible items the index counts as 0.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.LazyGridState

class ScrollTopVisibleProvider(
    private val gridState: LazyGridState
) : () -> Boolean {
    override fun invoke(): Boolean {
        val index: Int
        val firstVisibleItem = gridState.layoutInfo.visibleItemsInfo.firstOrNull()
        index = firstVisibleItem?.index ?: 0
        return index > 2
    }
}
