/*
 * Supplies the HD grid's total item count as a function, read from the grid's layout at each call.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.foundation.lazy.grid.LazyGridState

private class HdGridItemCount(
    private val hdGridState: LazyGridState,
) : () -> Int {
    override fun invoke(): Int = hdGridState.layoutInfo.totalItemsCount
}
