package unnamed

import com.zebra.service.mediaplayer.compatibility.CommonOnVideoListener

/**
 * Reports a YL player's first video frame, with its duration and size, to the video monitor.
 */
class PlayerEventObserver(private val adapter: ZBPlayerVideoMonitorAdapter) : CommonOnVideoListener {
    override fun onVideoSizeChanged(width: Float, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Int) {
    }

    override fun onRenderedFirstFrame() {
        val player = adapter.player
        adapter.videoMonitor?.reportFirstFrame(player.duration, player.videoWidth, player.videoHeight)
    }
}
