/*
 * Sets progress to 100 and suspends 50 ms before calling HomeStorageDoor and HomeMessageDoor, then
 * keeps the screen on.
 */
package com.zebra.android.ai.oral.activity

import android.view.WindowManager
import kotlinx.coroutines.delay

// 进度条拉满并稍作停留后继续后续流程，同时保持屏幕常亮。
internal suspend fun showLoadedMask(activity: AiOralLiveActivity, value: Boolean) {
    with(activity) {
        binding.loadingView.progressView.progress = 100
        delay(50)

        HomeStorageDoor()

        HomeMessageDoor()
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }
}
