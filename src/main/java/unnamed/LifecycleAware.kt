package unnamed

import com.zebra.video.player.FeatureState
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.flow.Flow

/**
 * A part of a video screen (feature, control view, hint, eye-protect host) that lives as long as
 * the screen that holds it; the player's builder keeps them by their feature key. The player
 * starts each with its view delegate, and hears from the flow whether the feature works for the
 * video, and releases it with the screen.
 */
interface LifecycleAware {
    fun init(videoDelegate: VideoViewDelegate): Flow<FeatureState>

    fun release()
}
