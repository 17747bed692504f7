/*
 * Waits one second on the caller's coroutine, then finishes the activity.
 */
package com.zebra.android.ai.oral.activity

import kotlinx.coroutines.delay

suspend fun AiOralAgentActivity.finishAfterDelay() {
    delay(1000L)
    finish()
}
