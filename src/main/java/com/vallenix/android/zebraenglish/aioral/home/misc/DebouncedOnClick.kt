/*
 * Runs onClick only when at least debounceTime milliseconds have passed since the last accepted
 * click.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc

import androidx.compose.runtime.MutableState

internal class DebouncedOnClick(
    private val debounceTime: Long,
    private val onClick: () -> Unit,
    private val lastClickTime: MutableState<Long>,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Passing one lastClickTime state to several wrappers makes them debounce each other.
        if (currentTime - lastClickTime.value >= debounceTime) {
            onClick()
            // Only accepted clicks restart the window: with debounceTime 500, a click 300 ms after
            // the last accepted one is dropped.
            lastClickTime.value = currentTime
        }
    }
}
