/*
 * Drops clicks that arrive within debounceTime milliseconds of the last accepted one.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.runtime.MutableState

class DebouncedClickAction(
    private val debounceTime: Long,
    private val onClick: () -> Unit,
    private val lastClickTime: MutableState<Long>,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime.value >= debounceTime) {
            onClick.invoke()
            // The time is stored only for accepted clicks. With 500 ms and a click accepted at
            // 1000, a click at 1300 is dropped and one at 1500 runs.
            lastClickTime.value = currentTime
        }
    }
}
