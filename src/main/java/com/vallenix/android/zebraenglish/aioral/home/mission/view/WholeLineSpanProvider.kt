/*
 * A grid span callback that ignores its item scope and returns the span given at construction, so
 * every item it is used for gets that same span.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import kotlin.jvm.internal.Lambda

internal class WholeLineSpanProvider(
    private val wholeLineSpan: GridItemSpan
) : Lambda<GridItemSpan>(1),
    Function1<LazyGridItemSpanScope, GridItemSpan> {
    override fun invoke(itemScope: LazyGridItemSpanScope): GridItemSpan =
        wholeLineSpan
}
