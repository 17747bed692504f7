/*
 * Renders a grid item as LoadMoreFailedView and passes the stored onLoadMore callback straight to
 * it, without reading the grid item scope.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal class HDMissionGridLoadMoreItem(private val onLoadMore: () -> Unit) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope) {
        LoadMoreFailedView(onLoadMore)
    }
}
