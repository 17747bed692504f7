/*
 * On a click, hides the tip and records the click time, but only outside the debounce window.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.runtime.MutableState

internal class PracticeTimesDebounceClick(
    private val debounceTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val showTip: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        // Clicks within debounceTime of the last handled one are ignored.
        if (currentTime - lastClickTime.value >= debounceTime) {
            showTip.value = false
            // Ignored clicks leave lastClickTime unchanged: with 500, clicks at 1000, 1300 and
            // 1600 handle 1000 and 1600.
            lastClickTime.value = currentTime
        }
    }
}
