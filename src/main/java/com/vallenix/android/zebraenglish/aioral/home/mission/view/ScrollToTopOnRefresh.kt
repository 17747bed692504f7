/*
 * After a refresh that ended in Success, jumps the grid back to item 0 at offset 0; other request
 * states, or a grid already at the top, leave it alone.
 */
package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.grid.LazyGridState
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralLearnData
import com.vallenix.android.zebraenglish.aioral.home.mission.data.Request

/**
 * 刷新「成功」且可向上滚动时回到顶部.
 */
internal suspend fun scrollToTopOnRefresh(
    refreshRequest: Request<AiOralLearnData>,
    gridState: LazyGridState,
) {
    if (refreshRequest is Request.Success && gridState.canScrollBackward) {
        gridState.scrollToItem(index = 0, scrollOffset = 0)
    }
}
