/*
 * Closes the activity, logging first, only when the message's what code is 4. Messages with any
 * other code are ignored.
 */
package com.zebra.android.ai.oral.activity

import android.os.Message

// ---- Extracted lambdas from AiOralAgentActivity ----
private class FinishMessageHandler(private val activity: AiOralAgentActivity) {
    operator fun invoke(it: Message) {
        when (it.what) {
            4 -> {
                activity.logTree.info("finish activity")
                activity.finish()
            }
        }
    }
}
