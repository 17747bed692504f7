/*
 * Maps a list position to a content type by looking up that unit in items and passing it to
 * contentType; an index outside items throws.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit

private class PhoneTopicConversationContentType(
    private val contentType: (TopicConversationUnit) -> Any?,
    private val items: List<TopicConversationUnit>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
