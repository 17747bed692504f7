/*
 * Always returns the GridItemSpan it was constructed with, whatever the grid scope passed in, so
 * every item using it gets the same span.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class FullLineSpan2_7(private val wholeLineSpan: GridItemSpan): (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return wholeLineSpan
    }
}
