/*
 * Turns an item-based content type function into an index-based one: index i yields
 * contentType(items[i]), and an index outside items throws.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.data.TopicConversationUnit

internal class HdItemContentTypeAt(
    private val contentType: (Any?) -> Any?,
    private val items: List<TopicConversationUnit>
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
