/*
 * Debounced tap handler that launches scrollToProgressIndex for currentProgressIndex in
 * coroutineScope, passing isHD, the phone list state, the HD grid state and density. The
 * lastClickTime MutableState gates every call, so any handler holding the same state shares one
 * debounce window.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DebouncedScrollToProgressClick(
    private val debounceTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val coroutineScope: CoroutineScope,
    private val currentProgressIndex: Int,
    private val isHD: Boolean,
    private val phoneListState: LazyListState,
    private val hdGridState: LazyGridState,
    private val density: Density
) : Function0<Unit> {
    override fun invoke() {
        val now = System.currentTimeMillis()
        // With debounceTime 500 and a stored 1000, a tap at 1300 is dropped while a tap at 1600
        // launches the scroll.
        if (now - lastClickTime.value >= debounceTime) {
            coroutineScope.launch {
                scrollToProgressIndex(
                    index = currentProgressIndex,
                    isHD = isHD,
                    listState = phoneListState,
                    gridState = hdGridState,
                    density = density
                )
            }
            // Stamped right after the launch rather than when the scroll ends, so taps inside the
            // window are dropped even while a scroll is still running.
            lastClickTime.value = now
        }
    }
}
