/*
 * Debounces clicks on the right learn-data card. On each accepted click it reads rightData at that
 * moment and hands it to onClickLearnDataItem.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.vallenix.android.zebraenglish.aioral.home.misc.data.LearnDataModel

internal class RightCardDebouncedClick(
    private val debounceTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val rightData: State<LearnDataModel?>,
    private val onClickLearnDataItem: (LearnDataModel) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime.value >= debounceTime) {
            // A null rightData skips the callback, but the time is still stored below, so a
            // debounce window still begins.
            rightData.value?.let { onClickLearnDataItem(it) }
            lastClickTime.value = currentTime
        }
    }
}
