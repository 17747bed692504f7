/*
 * Renders one topic conversation row in a lazy list through PhoneTopicConversationCard. It
 * supplies a click handler that forwards the unit's action and logs, and an exposure handler that
 * logs.
 */
package com.vallenix.android.zebraenglish.aioral.home.practice.view

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.vallenix.android.zebraenglish.aioral.home.ket.data.ClickAction
import com.vallenix.android.zebraenglish.aioral.home.practice.data.PracticeEntrance
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit
import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view.PhoneTopicConversationCard

@Composable
fun LazyItemScope.PhoneTopicConversationItem(unit: TopicConversationUnit,
                                             isScrollingProvider: () -> Boolean,
                                             onClickAction: (ClickAction) -> Unit,
                                             entrance: PracticeEntrance) {
    // Each composition builds both handlers from the same unit and entrance and hands the
    // scrolling provider on as it is.
    PhoneTopicConversationCard(unit,
        onClick = PhoneTopicConversationClick(unit, onClickAction, entrance),
        isScrollingProvider = isScrollingProvider,
        onExposure = PhoneTopicConversationExpose(unit, entrance))
}
