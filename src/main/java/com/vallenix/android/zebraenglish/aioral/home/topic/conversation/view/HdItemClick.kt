/*
 * Binds one unit to onItemClick, so the card's click, a call with no arguments, forwards that
 * unit.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit

internal class HdItemClick(
    private val onItemClick: (TopicConversationUnit) -> Unit,
    private val unit: TopicConversationUnit
) : Function0<Unit> {
    override fun invoke() = onItemClick(unit)
}
