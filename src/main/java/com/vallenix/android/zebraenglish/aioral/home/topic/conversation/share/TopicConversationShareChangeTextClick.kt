/*
 * Handles the change-text click by moving the shared text index forward through the share texts,
 * wrapping at the end, then logging the move and sending a click tracking event.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import androidx.compose.runtime.MutableIntState

import unnamed.ShareLogger
import unnamed.trackUrlWithDefaultTime

internal class TopicConversationShareChangeTextClick(
    private val shareTexts: List<String>,
    private val textIndex: MutableIntState
) : () -> Unit {
    override fun invoke() {
        if (shareTexts.isNotEmpty()) {
            // Wraps around: with 3 texts and index 2, (2 + 1) % 3 gives 0.
            val nextIndex = (textIndex.intValue + 1) % shareTexts.size
            ShareLogger.info(
                "change text clicked, from=${textIndex.intValue}, to=$nextIndex, " +
                    "total=${shareTexts.size}"
            )
            textIndex.intValue = nextIndex
        } else {
            ShareLogger.info("change text clicked, no share text")
        }
        // Tracked on every click, even when there are no texts.
        trackUrlWithDefaultTime(
            "/click/MomentsSharePanel/button",
            "button_name" to "change_copy",
            "from_type" to "practice_home",
            "share_type" to "get_count"
        )
    }
}
