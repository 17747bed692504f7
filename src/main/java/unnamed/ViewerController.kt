package unnamed

import com.zebra.video.player.FeatureState
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The feature the builder makes for ViewerControllerKey. Nothing in the app reads it under its key;
 * it keeps the view delegate it was started with for as long as the screen holds it.
 */
class ViewerController : LifecycleAware {
    var videoDelegate: VideoViewDelegate? = null

    override fun init(videoDelegate: VideoViewDelegate): Flow<FeatureState> {
        this.videoDelegate = videoDelegate
        return flowOf(FeatureState.Available)
    }

    override fun release() {
        videoDelegate = null
    }
}
