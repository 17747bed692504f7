/*
 * Turns list layout updates into scroll-button states. The incoming layout info is used only as a
 * trigger. Each update calls computeScrollButtonState with the captured item count, more flag and
 * live list and grid states, and passes the result downstream. A new instance is made by
 * ScrollButtonListMapFlow on every collect.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ScrollButtonState2

class ScrollButtonListMapCollector(
    private val collector: FlowCollector<ScrollButtonState2>,
    private val itemCount: Int,
    private val hasMore: Boolean,
    private val listState: LazyListState,
    private val gridState: LazyGridState
) : FlowCollector<LazyListLayoutInfo> {
    // Any list layout change recomputes the button state from both scroll states
    override suspend fun emit(value: LazyListLayoutInfo) {
        // Emit suspends until the downstream collector has taken the value, so a slow receiver
        // holds back the list-layout flow.
        collector.emit(computeScrollButtonState(itemCount, hasMore, listState, gridState))
    }
}
