/*
 * Draws one phone list entry by looking up the unit at the given index and showing a
 * PhoneTopicConversationCard for it, with the click and exposure callbacks bound to that unit.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit

private class PhoneTopicConversationItemContent(
    private val items: List<TopicConversationUnit>,
    private val onItemClick: (TopicConversationUnit) -> Unit,
    private val isScrollingProvider: () -> Boolean,
    private val onExposure: (TopicConversationUnit) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        PhoneTopicConversationCard(
            unit = item,
            onClick = remember(onItemClick, item) { { onItemClick(item) } },
            isScrollingProvider = isScrollingProvider,
            onExposure = remember(onExposure, item) { { onExposure(item) } },
        )
    }
}
