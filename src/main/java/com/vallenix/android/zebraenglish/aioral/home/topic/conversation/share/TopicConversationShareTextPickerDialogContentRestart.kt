/*
 * Holds the arguments of a single dialogContent call so the Compose runtime can replay it; the
 * composer comes in on each call while the flags stay fixed from construction.
 */
package com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

import com.vallenix.android.zebraenglish.aioral.home.topic.conversation.share.data.TopicConversationShareConfig

// Re-invokes the dialog content with the same arguments when its scope recomposes.
private class TopicConversationShareTextPickerDialogContentRestart(
    private val config: TopicConversationShareConfig,
    private val onShareInvoked: () -> Unit,
    private val onDismiss: () -> Unit,
    private val changedFlags: Int
) : (Composer?, Int) -> Unit {
    override fun invoke(
        composer: Composer?,
        changed: Int
    ) {
        // The incoming changed value is ignored; the stored flags, with their lowest bit set, go
        // through updateChangedFlags instead.
        dialogContent(
            config = config,
            onShareInvoked = onShareInvoked,
            onDismiss = onDismiss,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1)
        )
    }
}
