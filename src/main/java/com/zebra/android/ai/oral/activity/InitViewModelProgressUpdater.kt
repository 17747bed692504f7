/*
 * Sets the loading bar's progress, holding any value of 100 or more at 99.
 */
package com.zebra.android.ai.oral.activity

internal fun AiOralLiveActivity.initViewModelProgressUpdater(progress: Int) {
    if (progress >= 100) {
        binding.loadingView.progressView.progress = 99
    } else {
        binding.loadingView.progressView.progress = progress
    }
}
