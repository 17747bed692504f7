/*
 * A Boolean supplier that reads gridState.isScrollInProgress again on each call, so it reflects
 * the current scroll state.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.lazy.grid.LazyGridState

internal class HDSaleSectionsGridScrolling(private val gridState: LazyGridState) : Function0<Boolean> {
    override fun invoke(): Boolean = gridState.isScrollInProgress
}
