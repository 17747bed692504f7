/*
 * Mirrors a loading progress value into the replay screen's progress bar.
 */
package com.zebra.android.ai.oral.replay.activity

/**
 * 加载进度回调，进度达到 100 时仍只显示 99。
 */
suspend inline fun AiOralReplayActivity.onLoadingProgress(progress: Int) {
    binding.loadingView.progressView.progress = if (progress >= 100) 99 else progress
}
