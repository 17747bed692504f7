/*
 * Suspends the caller, without blocking the thread, before calling HomeMessageDoor.
 */
package com.zebra.android.ai.oral.activity

import kotlinx.coroutines.delay

// 等待 3 秒后再执行。
private suspend fun toggleBackViewDelay(activity: AiOralLiveActivity) {
    delay(3000)
    activity.HomeMessageDoor()
}
