/*
 * A Runnable that puts the projection controls back to their start: it sets the play button state,
 * clears dragging, and sets progress and time to zero.
 */
package com.zebra.video.player.features.control

/**
 * 投屏视图重置
 */
internal class ProjectionResetTask(private val view: DefaultControlView) : Runnable {

    override fun run() {
        view.updatePlayButtonState(true)
        view.draggingProgress = false
        view.binding.progressView.setProgress(0L)
        view.setProgressTimeText(0L)
    }
}
