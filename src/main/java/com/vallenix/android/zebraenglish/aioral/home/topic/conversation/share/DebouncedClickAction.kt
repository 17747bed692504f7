/*
 * Runs onClick only when at least debounceTime milliseconds have passed since the last accepted
 * click, which is kept in the shared lastClickTime state.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import androidx.compose.runtime.MutableState

private class DebouncedClickAction(
    private val debounceTime: Long,
    private val onClick: () -> Unit,
    private val lastClickTime: MutableState<Long>
) : () -> Unit {
    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - lastClickTime.value >= debounceTime) {
            onClick()
            // The time is stored only for an accepted click, so ignored taps do not extend the
            // wait.
            lastClickTime.value = now
        }
    }
}
