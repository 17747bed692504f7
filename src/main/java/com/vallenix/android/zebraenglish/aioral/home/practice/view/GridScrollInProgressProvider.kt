/*
 * Adapts a LazyGridState into a no-argument Boolean function that reports whether the grid is
 * scrolling at the moment of each call.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.grid.LazyGridState

class GridScrollInProgressProvider(val gridState: LazyGridState) : () -> Boolean {
    override fun invoke() = gridState.isScrollInProgress
}
