package unnamed

import android.graphics.Color
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.ViewCompat
import com.bumptech.glide.Glide
import com.zebra.service.account.AccountServiceApi
import com.zebra.video.player.FeatureState
import com.zebra.video.player.features.watermark.ZebraWaterMarkView
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The watermark over the feature player's video, as the course video screen shows it: the video's watermark
 * image at its position, placed again on every layout of the video, shown from the first rendered frame; with
 * withUid, the user's id beside it. A video without a shown watermark or a valid image address has none.
 */
class WaterMarkFeatureImpl(private val withUid: Boolean) : WaterMarkFeature {
    var waterMarkView: ZebraWaterMarkView? = null

    override fun init(videoDelegate: VideoViewDelegate): Flow<FeatureState> {
        val vo = videoDelegate.videoPlayData?.waterMarkData
        val imageUrl = vo?.imageUrl
        if (vo == null || !vo.showWatermark || !UrlCheck.isValid(imageUrl)) {
            return flowOf(FeatureState.UnSupported)
        }
        val videoView = videoDelegate.videoTextureView
        val view = ZebraWaterMarkView(videoDelegate.viewContext)
        if (withUid) {
            view.textView = AppCompatTextView(videoDelegate.viewContext).apply {
                text = AccountServiceApi.userLogic.userId.toString()
                setTextColor(Color.WHITE)
            }
        }
        waterMarkView = view
        val parent = videoView.parent
        if (parent != null && ViewCompat.isLaidOut(videoView) && !videoView.isLayoutRequested) {
            view.attachToParent(parent, videoView, vo.position, vo.aspectRatio)
        }
        videoView.addOnLayoutChangeListener(WatermarkLayoutListener(vo.position, videoView, view, vo.aspectRatio))
        Glide.with(view.context).asDrawable().load(imageUrl).into(view)
        videoDelegate.playerController.setVideoListener(WatermarkVideoListener(view))
        return flowOf(FeatureState.Available)
    }

    override fun release() {
    }
}
