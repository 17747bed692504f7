/*
 * Holds a retry callback and, when invoked inside a lazy list item, shows the load-more-failed
 * view, which calls that callback on tap.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * 加载更多失败的视图
 */
internal class LoadMoreItem(
    private val onLoadMore: () -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        LoadMoreFailedView(onClick = onLoadMore)
    }
}
