/*
 * Decides whether to ask for the next page, returning early while scrolling, with no next page,
 * with a request Loading or failed, or with zero items.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.State
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request

/**
 * 仅非 scrolling、还有下一页、未在加载或失败且列表非空时，在最后 5 项内的项可见时触发 onLoadMore。
 */
internal fun loadMoreIfNeeded(
    scrolling: State<Boolean>,
    hasMore: Boolean,
    loadMoreRequest: Request<AiOralLearnData>,
    gridState: LazyGridState,
    onLoadMore: () -> Unit,
    listItemCount: State<Int>
) {
    if (scrolling.value) return
    if (!hasMore) return
    if (loadMoreRequest is Request.Loading || loadMoreRequest is Request.Error) return
    if (listItemCount.value == 0) return
    val info = gridState.layoutInfo
    val last = info.visibleItemsInfo.lastOrNull() ?: return
    // Fires when the last visible index is within the final five; with 20 items, index 15 triggers
    // and 14 does not.
    if (last.index >= info.totalItemsCount - 5) {
        onLoadMore()
    }
}
