/*
 * Logs and finishes the activity when a message's what is 4; any other message does nothing.
 */
package com.zebra.android.ai.oral.activity

import android.os.Message

internal fun AiOralLiveActivity.handleFinishMessage(message: Message) {
    when (message.what) {
        // 4: request to finish the activity
        4 -> {
            logTree.info("finish activity")
            finish()
        }
    }
}
