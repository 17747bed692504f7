/*
 * Works as a map over a flow of list layouts. Collecting it wraps the downstream collector in a
 * ScrollButtonListMapCollector, so each layout the source emits yields exactly one
 * ScrollButtonState2. It is cold: every collect starts a fresh collection of the source flow.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ScrollButtonState2

class ScrollButtonListMapFlow(
    private val flow: Flow<LazyListLayoutInfo>,
    private val itemCount: Int,
    private val hasMore: Boolean,
    private val listState: LazyListState,
    private val gridState: LazyGridState
) : Flow<ScrollButtonState2> {
    override suspend fun collect(collector: FlowCollector<ScrollButtonState2>) {
        flow.collect(ScrollButtonListMapCollector(collector, itemCount, hasMore, listState, gridState))
    }
}
