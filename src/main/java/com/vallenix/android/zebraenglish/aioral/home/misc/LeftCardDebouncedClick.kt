/*
 * Debounces clicks on the left learn-data card. On each accepted click it reads leftData at that
 * moment and passes it to onClickLearnDataItem.
 */
package com.vallenix.android.zebraenglish.aioral.home.misc

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.vallenix.android.zebraenglish.aioral.home.misc.data.LearnDataModel

internal class LeftCardDebouncedClick(
    private val debounceTime: Long,
    private val lastClickTime: MutableState<Long>,
    private val leftData: State<LearnDataModel?>,
    private val onClickLearnDataItem: (LearnDataModel) -> Unit,
) : () -> Unit {
    override fun invoke() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastClickTime.value >= debounceTime) {
            // When leftData is null no callback runs, yet the next line still stores the time, so
            // a debounce window still begins.
            leftData.value?.let { onClickLearnDataItem(it) }
            lastClickTime.value = currentTime
        }
    }
}
