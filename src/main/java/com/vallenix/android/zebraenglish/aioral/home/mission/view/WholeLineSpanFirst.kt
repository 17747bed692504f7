/*
 * Span lambda for lazy grid items that ignores its scope and always returns the single
 * GridItemSpan it was built with.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class WholeLineSpanFirst(private val wholeLineSpan: GridItemSpan) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan {
        return wholeLineSpan
    }
}
