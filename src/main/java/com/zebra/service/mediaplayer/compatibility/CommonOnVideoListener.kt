/*
 * Callback contract a player uses to report video size changes and the first rendered frame.
 */
package com.zebra.service.mediaplayer.compatibility

interface CommonOnVideoListener {

    fun onVideoSizeChanged(
        width: Float,
        unappliedRotationDegrees: Int,
        pixelWidthHeightRatio: Int
    )

    fun onRenderedFirstFrame()
}
