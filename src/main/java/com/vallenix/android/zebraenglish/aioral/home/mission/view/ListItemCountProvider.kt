/*
 * Reads the grid's current total item count from its layout info on each call.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.LazyGridState

class ListItemCountProvider(
    private val gridState: LazyGridState,
) : () -> Int {
    override fun invoke(): Int {
        return gridState.layoutInfo.totalItemsCount
    }
}
