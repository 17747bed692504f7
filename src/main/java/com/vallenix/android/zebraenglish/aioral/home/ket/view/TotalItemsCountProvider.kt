/*
 * Reads the grid's total item count from its current layout info each time it is called, not once
 * at construction.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.foundation.lazy.grid.LazyGridState

private class TotalItemsCountProvider(private val hdGridState: LazyGridState) : () -> Int {
    override fun invoke(): Int {
        return hdGridState.layoutInfo.totalItemsCount
    }
}
