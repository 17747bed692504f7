/*
 * Hides the top controls without animation, then suspends until a ResumeRunnable posted to the
 * progress view runs on its message queue, which lets the caller continue afterwards.
 */
package com.zebra.android.ai.oral.replay.activity

import kotlinx.coroutines.suspendCancellableCoroutine

internal class AiOralReplayHideControlsUntilLaidOut(private val activity: AiOralReplayActivity) {
    suspend operator fun invoke() {
        activity.moduleManager.aiOralReplayProgressPresenter.toggleDynamicView(false, false)
        // Wait until the progress view has been laid out
        suspendCancellableCoroutine { continuation ->
            activity.binding.replayProgressView.post(ResumeRunnable(continuation))
        }
    }
}
