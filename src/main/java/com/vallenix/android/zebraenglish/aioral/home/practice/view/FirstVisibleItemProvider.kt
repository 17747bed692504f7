/*
 * Each call reads the list's current first visible item index and its scroll offset, and returns
 * them as a pair.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.LazyListState

class FirstVisibleItemProvider(
    private val listState: LazyListState,
) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        return listState.firstVisibleItemIndex to listState.firstVisibleItemScrollOffset
    }
}
