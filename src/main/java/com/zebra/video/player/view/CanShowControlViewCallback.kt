/*
 * Function object that passes a fixed flag to a VideoControlView's canShowControlView when
 * invoked.
 */
package com.zebra.video.player.view

import unnamed.VideoControlView

private class CanShowControlViewCallback(private val can: Boolean) : (VideoControlView) -> Unit {
    override fun invoke(controlFeature: VideoControlView) {
        controlFeature.canShowControlView(can)
    }
}
