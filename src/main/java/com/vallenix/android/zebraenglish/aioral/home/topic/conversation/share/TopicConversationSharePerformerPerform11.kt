package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import kotlin.jvm.internal.Lambda
import unnamed.TopicConversationListUseCase

/**
 * The text picker calls this after sharing, and each call refreshes the topic conversation list.
 */
internal class TopicConversationSharePerformerPerform11(private val topicConversationListUseCase: TopicConversationListUseCase) : Lambda<Unit>(0), Function0 <Unit> {
    public override fun invoke() {
        topicConversationListUseCase.refresh()
    }
}
