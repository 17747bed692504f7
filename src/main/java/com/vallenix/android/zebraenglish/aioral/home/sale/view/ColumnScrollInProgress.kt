/*
 * Exposes a LazyListState's scrolling flag as a no-argument Boolean function that reads the state
 * on each call.
 */
package com.vallenix.android.zebraenglish.aioral.home.sale.view

import androidx.compose.foundation.lazy.LazyListState

/**
 * 返回 columnState 当前是否正在滚动。
 */
class ColumnScrollInProgress(
    private val columnState: LazyListState
) : () -> Boolean {
    override fun invoke(): Boolean = columnState.isScrollInProgress
}
