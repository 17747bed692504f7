package com.vallenix.android.zebraenglish.aioral.home.mission.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.mission.data.AiOralNotice

/**
 * Lazy list item that shows the rights description for the notice.
 */
internal class RightsDescItem(
    private val notice: AiOralNotice,
    private val isScrollingProvider: () -> Boolean
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Same fixed flag as the lesson start item. Only notice and isScrollingProvider vary.
        RightsDescView(false, notice, isScrollingProvider = isScrollingProvider)
    }
}
