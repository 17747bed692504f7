/*
 * Returns true only for a positive item count; zero or negative gives false.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.view

private class HdScrollButtonVisible : suspend (Int) -> Boolean {
    override suspend fun invoke(itemCount: Int): Boolean = itemCount > 0
}
