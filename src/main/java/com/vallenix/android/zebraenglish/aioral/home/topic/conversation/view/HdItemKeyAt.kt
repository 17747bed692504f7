/*
 * Index-based key lookup where index i returns key(items[i]), so keys follow the order of items.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit

internal class HdItemKeyAt(
    private val key: (Any?) -> Any,
    private val items: List<TopicConversationUnit>
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any = key(items[index])
}
