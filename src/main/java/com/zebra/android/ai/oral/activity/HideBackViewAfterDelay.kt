/*
 * Hides the back view after three seconds; cancelling the coroutine during the wait skips hiding.
 */
package com.zebra.android.ai.oral.activity

import kotlinx.coroutines.delay

suspend fun hideBackViewAfterDelay(self: AiOralAgentActivity) {
    delay(3000)
    AiOralAgentActivity.hideBackView(self)
}
