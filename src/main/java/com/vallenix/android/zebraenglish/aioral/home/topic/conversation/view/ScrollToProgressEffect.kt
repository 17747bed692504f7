/*
 * Holds the progress index, layout mode, both scroll states and density, and on invocation hands
 * them all to scrollToProgressIndex. The CoroutineScope argument is not passed on, so the scroll
 * runs in the caller's coroutine and suspends until it returns.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.unit.Density

import kotlinx.coroutines.CoroutineScope

internal class ScrollToProgressEffect(
    private val currentProgressIndex: Int,
    private val isHD: Boolean,
    private val phoneListState: LazyListState,
    private val hdGridState: LazyGridState,
    private val density: Density,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        scrollToProgressIndex(
            index = currentProgressIndex,
            isHD = isHD,
            listState = phoneListState,
            gridState = hdGridState,
            density = density
        )
    }
}
