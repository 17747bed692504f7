/*
 * Completes the loading sequence on the activity, and the it argument is never read. The
 * keep-screen-on flag is added to the window and is not cleared here.
 */
package com.zebra.android.ai.oral.activity

import android.view.WindowManager
import kotlinx.coroutines.delay

/**
 * 加载完成：进度设为满，短暂延迟后切换界面并保持屏幕常亮
 */
suspend fun showWindowAfterLoading(self: AiOralAgentActivity, it: Boolean) {
    self.binding.loadingView.apply {
        progressView.progress = 100
        // Because delay suspends, cancelling the calling coroutine during this pause skips every
        // later step.
        delay(50)
        AiOralAgentActivity.showLoadFailed(self)
    }
    AiOralAgentActivity.hideBackView(self)
    self.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
