/*
 * Shows loading progress in the loading view's bar; for example, 130 displays 99 and 42 displays
 * 42.
 */
package com.zebra.android.ai.oral.activity

/**
 * 处理加载进度更新
 * 进度达到 100 时锁定在 99
 */
internal fun AiOralAgentActivity.onLoadingProgress(progress: Int) {
    if (progress >= 100) {
        binding.loadingView.progressView.progress = 99
    } else {
        binding.loadingView.progressView.progress = progress
    }
}
