/*
 * A call stores the current millis in lastClickTime only when at least debounceTime ms have passed
 * since the stored value.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.runtime.MutableState

internal class DebouncedClick(
    private val debounceTime: Long,
    private val lastClickTime: MutableState<Long>
) : Function0<Unit> {
    override fun invoke() {
        val now = System.currentTimeMillis()
        if (now - lastClickTime.value >= debounceTime) {
            lastClickTime.value = now
        }
    }
}
