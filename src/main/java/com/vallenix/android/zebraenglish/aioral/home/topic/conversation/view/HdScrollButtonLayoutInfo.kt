/*
 * Supplies the HD grid's layout info as a function, so each call reads the grid state's layout as
 * it is at that moment.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridState

private class HdScrollButtonLayoutInfo(
    private val hdGridState: LazyGridState,
) : () -> LazyGridLayoutInfo {
    override fun invoke(): LazyGridLayoutInfo = hdGridState.layoutInfo
}
