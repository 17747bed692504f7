/*
 * Span provider for a lazy grid that gives every item a span of two columns, whichever item is
 * asked about.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

object HDPracticeGridSpan: (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(2)
}
