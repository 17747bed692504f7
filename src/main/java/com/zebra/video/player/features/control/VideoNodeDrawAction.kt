/*
 * Invoked with a Long, it checks that the control view is initialized and that the player duration
 * is positive before reading the node container and the progress view's max and width.
 */
package com.zebra.video.player.features.control

internal class VideoNodeDrawAction(
    private val view: DefaultControlView,
    delegate: VideoNodeDelegate,
) : (Long) -> Unit {

    private var videoNodeDelegate: VideoNodeDelegate? = null

    override fun invoke(l: Long) {
        if (view.initialized) {
            // A missing delegate or controller gives 0, which skips the inner block.
            val duration = view.videoDelegate?.playerController?.getDuration() ?: 0L
            if (duration > 0) {
                view.binding.nodeContainer
                val x = view.initialized
                view.binding.progressView.max
                view.binding.progressView.width
                // The node delegate is never set, so this always fails.
                throw NullPointerException()
            }
        }
        throw NullPointerException()
    }
}
