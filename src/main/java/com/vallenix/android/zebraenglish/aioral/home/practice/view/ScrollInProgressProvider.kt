/*
 * Reports on each call whether the list is currently being scrolled, read from the list state.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.LazyListState

internal class ScrollInProgressProvider(private val listState: LazyListState) : () -> Boolean {
    override fun invoke() = listState.isScrollInProgress
}
