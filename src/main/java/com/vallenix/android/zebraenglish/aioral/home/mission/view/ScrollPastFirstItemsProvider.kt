/*
 * Reports true once the first visible item index exceeds 5, that is, from index 6 onward.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollPastFirstItemsProvider(
    private val listState: LazyListState
) : () -> Boolean {
    override fun invoke(): Boolean {
        return listState.firstVisibleItemIndex > 5
    }
}
