/*
 * A click handler that drops calls arriving within debounceTime milliseconds of the last accepted
 * call, tracked in shared Compose state.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.runtime.MutableState

class DebouncedCardClickAction(
    private val debounceTime: Long,
    private val onClick: () -> Unit,
    private val lastClickTime: MutableState<Long>
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // With debounceTime 500 and a last accepted call at 1000, a call at 1300 is dropped; one
        // at 1500 runs and stores 1500.
        if (currentTime - lastClickTime.value >= debounceTime) {
            onClick()
            lastClickTime.value = currentTime
        }
    }
}
