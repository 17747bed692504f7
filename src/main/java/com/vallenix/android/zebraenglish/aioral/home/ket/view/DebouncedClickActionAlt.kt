/*
 * A click handler with the same debounce rule: calls closer than debounceTime to the stored
 * timestamp are ignored.
 */
package com.vallenix.android.zebraenglish.aioral.home.ket.view

import androidx.compose.runtime.MutableState

class DebouncedClickActionAlt(
    private val debounceTime: Long,
    private val onClick: () -> Unit,
    private val lastClickTime: MutableState<Long>
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Example: debounceTime 300, stored 2000; a call at 2299 is skipped, while a call at 2300
        // passes because the check is inclusive.
        if (currentTime - lastClickTime.value >= debounceTime) {
            onClick()
            lastClickTime.value = currentTime
        }
    }
}
