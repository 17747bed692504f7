/*
 * Runs onClick only when at least debounceTime milliseconds have passed since the last accepted
 * click, whose time lives in the shared Compose state.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.runtime.MutableState

internal class DebouncedClick(
    private val debounceTime: Long,
    private val onClick: () -> Unit,
    private val lastClickTimeState: MutableState<Long>
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        val lastClickTime = lastClickTimeState.value
        
        // With debounceTime 500 and the last click at 1000, a tap at 1400 is dropped and a tap at
        // 1500 runs.
        if (currentTime - lastClickTime >= debounceTime) {
            onClick()
            // Only accepted clicks store a new time, so dropped taps don't extend the wait.
            lastClickTimeState.value = currentTime
        }
    }
}
