/*
 * Handles the copy-and-send click: it puts the current text on the clipboard right away, then in a
 * coroutine sends a click tracking event and calls shareToTimeline with the config and callbacks.
 * The clipboard step runs on the caller's thread before the launch, and a missing clipboard is
 * only logged, so sharing goes ahead either way.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import androidx.compose.runtime.MutableIntState

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import unnamed.ShareLogger
import unnamed.trackUrlWithDefaultTime

internal class TopicConversationShareCopyAndSendClick(
    private val shareTexts: List<String>,
    private val context: Context,
    private val currentText: String,
    private val coroutineScope: CoroutineScope,
    private val textIndex: MutableIntState,
    private val config: TopicConversationShareConfig?,
    private val onShareInvoked: () -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val logger = ShareLogger
        logger.info("copy and send clicked, textIndex=${textIndex.intValue}, total=${shareTexts.size}")
        // as? yields null when the service is missing or is not a ClipboardManager, so that case
        // is logged instead of throwing.
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        if (clipboard == null) {
            logger.e("copy share text failed: clipboard unavailable")
        } else {
            // Copies currentText as given; shareTexts and textIndex only feed the log lines.
            clipboard.setPrimaryClip(
                ClipData.newPlainText("主题对话分享文案", currentText)
            )
            logger.info("copy share text success, textLength=${currentText.length}")
        }
        coroutineScope.launch {
            trackUrlWithDefaultTime(
                "/click/MomentsSharePanel/button",
                "button_name" to "copy_and_send",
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
