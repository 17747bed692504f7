/*
 * Wraps scrollToTop as a plain callback by launching it in the given coroutine scope on each call.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.LazyGridState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ScrollToTopAction(
    private val coroutineScope: CoroutineScope,
    private val gridState: LazyGridState
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            scrollToTop(gridState)
        }
    }
}
