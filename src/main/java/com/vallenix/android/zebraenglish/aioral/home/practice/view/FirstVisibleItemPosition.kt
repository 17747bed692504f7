/*
 * Snapshots the list's first visible item index and its pixel scroll offset as a pair on each
 * call.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.LazyListState

internal class FirstVisibleItemPosition(private val listState: LazyListState) : () -> Pair<Int, Int> {
    override fun invoke(): Pair<Int, Int> {
        return Pair(listState.firstVisibleItemIndex, listState.firstVisibleItemScrollOffset)
    }
}
