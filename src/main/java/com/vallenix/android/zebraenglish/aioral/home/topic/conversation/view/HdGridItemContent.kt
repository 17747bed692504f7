/*
 * Renders the grid cell at an index by looking up its unit and drawing an HDTopicConversationCard
 * whose click and exposure callbacks are bound to that unit.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit

internal class HdGridItemContent(
    private val items: List<TopicConversationUnit>,
    private val onItemClick: (TopicConversationUnit) -> Unit,
    private val isScrollingProvider: () -> Boolean,
    private val onExposure: (TopicConversationUnit) -> Unit
) {
    /**
     * Each remember is keyed on its callback and the unit, so the same wrapper is reused across
     * recompositions and the card gets stable lambdas until either key changes; an index outside
     * items throws.
     */
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val unit = items[index]
        HDTopicConversationCard(
            unit = unit,
            onClick = remember(onItemClick, unit) { HdItemClick(onItemClick, unit) },
            isScrollingProvider = isScrollingProvider,
            onExposure = remember(onExposure, unit) { HdExposure(onExposure, unit) }
        )
    }
}
