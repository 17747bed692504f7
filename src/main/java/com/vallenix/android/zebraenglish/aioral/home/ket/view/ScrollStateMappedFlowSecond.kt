/*
 * Builds a cold flow of scroll button states from a flow of list layout info. Each collection
 * subscribes to source again through listScrollStateMappedCollector, so every list layout emission
 * yields one recomputed state.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ScrollButtonState

/**
 * Shares its name with the grid version, and the source's element type picks which overload is
 * called.
 */
internal fun scrollStateMappedFlow(
    source: Flow<LazyListLayoutInfo>,
    currentProgressIndex: Int,
    isHD: Boolean,
    phoneListState: LazyListState,
    hdGridState: LazyGridState,
): Flow<ScrollButtonState> {
    return object : Flow<ScrollButtonState> {
        /**
         * The source is collected in the caller's coroutine, so its completion or exception ends
         * this flow too.
         */
        override suspend fun collect(
            collector: FlowCollector<ScrollButtonState>
        ) = source.collect(listScrollStateMappedCollector(
            collector = collector,
            currentProgressIndex = currentProgressIndex,
            isHD = isHD,
            phoneListState = phoneListState,
            hdGridState = hdGridState
        ))
    }
}
