/*
 * Keys a unit by its uniqueId; every unit whose uniqueId is null gets the same fallback key.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit

internal object PhoneUniqueIdKeySelector : Function1<TopicConversationUnit, Any> {
    override fun invoke(unit: TopicConversationUnit): Any = unit.uniqueId ?: ""
}
