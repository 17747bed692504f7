package unnamed

import com.zebra.video.player.FeatureState
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The player engine's advanced settings, kept by the builder under CdnFeatureKey: whether the engine
 * caches the video, and the groups of CDN hosts that serve the same files. The player's controller
 * hands both to an engine that takes them (AdvancedPlayer) when the player is set up; the feature
 * shows nothing itself.
 */
class EngineAdvancedFeatureImpl(
    override val enableVideoCache: Boolean,
    override val cdnGroupList: List<List<String>>?,
) : EngineAdvancedFeature {

    override fun init(videoDelegate: VideoViewDelegate): Flow<FeatureState> = flowOf(FeatureState.Available)

    override fun release() {}
}
