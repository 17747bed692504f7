/*
 * Bundles the list state, entrance list and both callbacks so that Content passes them, in that
 * order, to PhonePracticeListView when composed. It keeps no state of its own beyond these four
 * references.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance

internal class PhonePracticeListViewContent(
    private val listState: LazyListState,
    private val entranceList: List<PracticeEntrance>,
    private val onClickAction: (ClickAction) -> Unit,
    private val onTagClick: (PracticeEntrance) -> Unit
) {
    @Composable
    fun Content() {
        PhonePracticeListView(listState, entranceList, onClickAction, onTagClick)
    }
}
