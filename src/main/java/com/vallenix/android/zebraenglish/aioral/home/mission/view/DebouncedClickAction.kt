/*
 * Forwards a click only after debounceTime milliseconds have passed since the last forwarded
 * click.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.runtime.MutableState

class DebouncedClickAction(
    val debounceTime: Long,
    val onClick: () -> Unit,
    val lastClickTime: MutableState<Long>,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime.value >= debounceTime) {
            onClick.invoke()
            // Only forwarded clicks move the timer, so dropped taps don't extend the wait.
            lastClickTime.value = currentTime
        }
    }
}
