/*
 * Turns a stream of list layout snapshots into scroll button states and passes each one to the
 * downstream collector. The collector never reads the incoming layout value, so each emission only
 * triggers a recomputation from the captured index, mode flag and both scroll states.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ScrollButtonState

// Recomputes the scroll button state whenever the list layout changes
internal fun listScrollStateMappedCollector(
    collector: FlowCollector<ScrollButtonState>,
    currentProgressIndex: Int,
    isHD: Boolean,
    phoneListState: LazyListState,
    hdGridState: LazyGridState,
): FlowCollector<LazyListLayoutInfo> {
    return FlowCollector {
        // The result depends only on the values captured when the collector was built, so a
        // changed progress index needs a new collector.
        val scrollState = calculateScrollButtonState(currentProgressIndex, isHD, phoneListState, hdGridState)
        // emit suspends until downstream handles the state, so list layout emissions are processed
        // one at a time.
        collector.emit(scrollState)
    }
}
