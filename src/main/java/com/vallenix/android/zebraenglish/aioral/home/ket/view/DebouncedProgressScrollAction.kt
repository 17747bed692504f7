/*
 * A debounced handler that launches a coroutine in the given scope to scroll the phone list or the
 * HD grid to a progress index. It drops calls that come within debounceTime of the last accepted
 * one.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Density
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every value, including currentProgressIndex and isHD, is fixed when the object is built, so a
 * changed index needs a new instance.
 */
class DebouncedProgressScrollAction(
    private val debounceTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val coroutineScope: CoroutineScope,
    private val currentProgressIndex: Int,
    private val isHD: Boolean,
    private val phoneListState: LazyListState,
    private val hdGridState: LazyGridState,
    private val density: Density
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime.value >= debounceTime) {
            coroutineScope.launch {
                scrollToProgressIndex(currentProgressIndex, isHD, phoneListState, hdGridState, density)
            }
            // The timestamp is set right after launching, not when the scroll ends, so the
            // debounce window starts at once.
            lastClickTime.value = currentTime
        }
    }
}
