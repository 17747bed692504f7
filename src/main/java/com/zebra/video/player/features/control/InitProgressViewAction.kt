/*
 * Position callback that keeps the progress bar and time label in step with playback. Each call
 * sets the bar maximum from the controller's duration, moves the bar unless the user is dragging,
 * and always updates the time text.
 */
package com.zebra.video.player.features.control

import com.zebra.video.player.videoview.ZebraVideoPlayController

class InitProgressViewAction(private val playerController: ZebraVideoPlayController,
                             private val controlView: DefaultControlView)
    : Function1<Number, Unit> {
    override fun invoke(position: Number) {
        val truePosition = position.toLong()
        val duration =
            playerController.duration
        controlView.binding.progressView.setMax(duration)
        // Skipping setProgress while dragging keeps playback ticks from pulling the bar away from
        // the user's finger.
        if (!controlView.draggingProgress) {
            controlView.binding.progressView.setProgress(truePosition)
        }
        controlView.setProgressTimeText(truePosition)
    }
}
