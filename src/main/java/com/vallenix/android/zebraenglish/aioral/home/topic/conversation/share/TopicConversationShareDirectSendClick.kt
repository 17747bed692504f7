/*
 * Handles the direct-send click: without touching the clipboard, it launches a coroutine that
 * sends a click tracking event and then calls shareToTimeline with the config and callbacks.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import android.content.Context

import androidx.compose.runtime.MutableIntState

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.ShareLogger
import unnamed.trackUrlWithDefaultTime

internal class TopicConversationShareDirectSendClick(
    private val shareTexts: List<String>,
    private val coroutineScope: CoroutineScope,
    private val textIndex: MutableIntState,
    private val context: Context,
    private val config: TopicConversationShareConfig?,
    private val onShareInvoked: () -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        // textIndex and shareTexts are read only for this log line; the chosen text is not passed
        // on.
        ShareLogger.info("direct send clicked, textIndex=${textIndex.intValue}, total=${shareTexts.size}")
        // Tracking and sharing run in order inside the launched coroutine, and the click handler
        // does not wait for them.
        coroutineScope.launch {
            trackUrlWithDefaultTime(
                "/click/MomentsSharePanel/button",
                "button_name" to "direct_send",
                "from_type" to "practice_home",
                "share_type" to "get_count"
            )
            shareToTimeline(
                context = context,
                config = config,
                onShare = onShareInvoked,
                onDismiss = onDismiss
            )
        }
    }
}
