package unnamed

import com.zebra.service.mediaplayer.compatibility.CommonOnVideoListener
import com.zebra.video.player.features.subtitle.SubtitleFeature

/**
 * Keeps the subtitle feature's caption in step with the video: once the first frame shows, the caption of the
 * present position is shown at once rather than at the next progress tick.
 */
class SubtitlePlayerListener(private val feature: SubtitleFeature) : CommonOnVideoListener {
    override fun onVideoSizeChanged(width: Float, unappliedRotationDegrees: Int, pixelWidthHeightRatio: Int) {
    }

    override fun onRenderedFirstFrame() {
        feature.subtitleView.updateProgress(feature.videoDelegate.playerController.getCurrentPosition().toInt())
    }
}
