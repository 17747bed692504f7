package unnamed

import android.view.View
import com.zebra.video.player.features.watermark.ZebraWaterMarkView

/**
 * Places the watermark over the video again each time the video view is laid out.
 */
class WatermarkLayoutListener(
    private val position: Int,
    private val videoView: View,
    private val watermarkView: ZebraWaterMarkView,
    private val aspectRatio: Float?
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View?, left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        val parent = videoView.parent ?: return
        watermarkView.attachToParent(parent, videoView, position, aspectRatio)
    }
}
