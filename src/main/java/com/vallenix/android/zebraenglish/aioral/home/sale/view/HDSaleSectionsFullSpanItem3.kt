/*
 * A grid span provider. It returns GridItemSpan(maxLineSpan), so the item fills the whole row:
 * with 2 columns, the span is 2.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal object HDSaleSectionsFullSpanItem3 : Function1<LazyGridItemSpanScope, GridItemSpan> {
    override fun invoke(it: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(it.maxLineSpan)
    }
}
