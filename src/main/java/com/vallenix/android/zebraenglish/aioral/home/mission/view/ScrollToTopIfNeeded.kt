/*
 * Jumps to item 0 without animation, and only when backward scrolling is possible.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.LazyListState

internal suspend fun scrollToTopIfNeeded(listState: LazyListState) {
    if (listState.canScrollBackward) {
        listState.scrollToItem(0)
    }
}
