package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralNotice

/**
 * Lazy list item that shows the lesson start notice with isScrollingProvider.
 */
internal class LessonStartItem(
    private val notice: AiOralNotice,
    private val isScrollingProvider: () -> Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The visible flag is fixed for this item; the modifier keeps its default.
        LessonStartView(false, notice, isScrollingProvider = isScrollingProvider)
    }
}
