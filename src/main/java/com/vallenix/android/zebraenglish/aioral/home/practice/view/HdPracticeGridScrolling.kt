/*
 * Reports whether a lazy grid is scrolling, reading the grid state afresh on each call.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.grid.LazyGridState

internal class HdPracticeGridScrolling(private val gridState: LazyGridState) : () -> Boolean {
    override fun invoke(): Boolean = gridState.isScrollInProgress
}
