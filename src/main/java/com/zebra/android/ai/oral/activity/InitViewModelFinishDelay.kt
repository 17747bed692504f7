/*
 * Waits one second on the calling coroutine, then finishes the activity.
 */
package com.zebra.android.ai.oral.activity

import kotlinx.coroutines.delay

internal suspend fun AiOralLiveActivity.initViewModelFinishDelay() {
    delay(1000)
    finish()
}
