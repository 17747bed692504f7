/*
 * Holds the list state, the entrance list and both click callbacks, so that one composable call
 * renders PhonePracticeListView with them.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance

class PhonePracticeListViewUpdate(
    private val listState: LazyListState,
    private val entranceList: List<PracticeEntrance>,
    private val onClickAction: (ClickAction) -> Unit,
    private val onTagClick: (PracticeEntrance) -> Unit,
) {
    /**
     * Each call passes the stored values through unchanged. They are fixed when the object is
     * built, so showing different data needs a new instance.
     */
    @Composable
    operator fun invoke() {
        PhonePracticeListView(
            listState = listState,
            entranceList = entranceList,
            onClickAction = onClickAction,
            onTagClick = onTagClick
        )
    }
}
