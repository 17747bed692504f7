/*
 * A debounced click handler: onClick runs only when at least debounceTime milliseconds have passed
 * since the timestamp kept in lastClickTime.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.runtime.MutableState

class DebouncedClickAction(
    private val debounceTime: Long,
    private val onClick: () -> Unit,
    private val lastClickTime: MutableState<Long>
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime.value >= debounceTime) {
            onClick()
            // The time is stored only after onClick returns, so the next window is measured from
            // this accepted click.
            lastClickTime.value = currentTime
        }
    }
}
