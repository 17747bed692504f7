/*
 * Maps a list position to a key by looking up that unit in items and passing it to key; an index
 * outside items throws.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit

private class PhoneTopicConversationKey(
    private val key: (TopicConversationUnit) -> Any,
    private val items: List<TopicConversationUnit>,
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
