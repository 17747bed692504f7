/*
 * Binds one TopicConversationUnit to the onExposure callback, so a card can report its exposure
 * through a call that takes no arguments.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit

internal class HdExposure(
    private val onExposure: (TopicConversationUnit) -> Unit,
    private val unit: TopicConversationUnit
) : Function0<Unit> {
    override fun invoke() = onExposure(unit)
}
