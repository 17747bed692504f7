package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import kotlin.jvm.internal.Lambda
import unnamed.TopicConversationListContract

/**
 * The text picker calls this as it shares: the share is marked, so the return from WeChat reports it
 * and refreshes the topic conversation list.
 */
internal class MarkTopicConversationShareInvoked(private val topicConversationListUseCase: TopicConversationListContract) : Lambda<Unit>(0), Function0 <Unit> {
    public override fun invoke() {
        topicConversationListUseCase.markShareInvoked()
    }
}
