/*
 * This is the same debounce as DebouncedOnClick: onClick fires only when debounceTime milliseconds
 * have passed since the time held in lastClickTime.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc

import androidx.compose.runtime.MutableState

internal class DebouncedOnClickSecond(
    private val debounceTime: Long,
    private val onClick: () -> Unit,
    private val lastClickTime: MutableState<Long>,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime.value >= debounceTime) {
            onClick()
            lastClickTime.value = currentTime
        }
    }
}
