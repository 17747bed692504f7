package com.zebra.video.player.features.control

/**
 * Binds one node to its delegate as a no-argument callback.
 */
internal class RenderNodeAction(
    private val vNodeDelegate: VideoNodeDelegate,
    private val vNode: VideoNodeDelegate.VNode,
) : () -> Unit {

    override fun invoke() {
        // Rendering is not available here, so this always fails.
        throw NullPointerException()
    }
}
