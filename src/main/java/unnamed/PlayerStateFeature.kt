package unnamed

import com.zebra.video.player.FeatureState
import com.zebra.video.player.features.netdiagno.NetDiagnoFeature
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

/**
 * The player's state for the features beside it, kept under ControlFeatureKey.PLAYER_STATE. The
 * flag holds playback back: an overlay that goes away (the eye-protect check) does not resume a
 * player built with it. The loading and fail views belong to the net-diagnosis feature, which
 * redraws them.
 */
class PlayerStateFeature(private val blockPlay: Boolean) : LifecycleAware {
    private var videoDelegate: VideoViewDelegate? = null

    override fun init(videoDelegate: VideoViewDelegate): Flow<FeatureState> {
        this.videoDelegate = videoDelegate
        return flowOf(FeatureState.Available)
    }

    fun isBlockingPlay(): Boolean = blockPlay

    /** Sets the paused flag from whether the player plays now. */
    fun refreshPlayState() {
        videoDelegate?.playerController?.let { it.pausedState.value = !it.isPlaying() }
    }

    /** The loading view is the net-diagnosis feature's; it stops with the player's state itself. */
    fun refreshLoadingState() {}

    fun refreshErrorState() {
        videoDelegate?.featuresManager?.findFeature<NetDiagnoFeature>(NetDiagnoFeatureKey)?.refreshDiagnoseView()
    }

    override fun release() {
        videoDelegate = null
    }
}
