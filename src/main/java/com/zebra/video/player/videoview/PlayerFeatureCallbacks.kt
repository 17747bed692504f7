package com.zebra.video.player.videoview

import androidx.lifecycle.Observer
import com.zebra.service.mediaplayer.core.state.State
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import unnamed.AdvancedPlayer
import unnamed.ControlFeatureKey
import unnamed.EngineAdvancedFeature
import unnamed.HideControlFeature
import unnamed.ProjectionFeature
import unnamed.QualityFeature
import unnamed.VideoControlView
import unnamed.VideoQualityController

/**
 * The controller's view of the player's state: playing marks it started; at the end it counts as
 * paused and the screen's listeners hear that the video completed.
 */
internal class StateObserver(private val controller: PlayControllerWithFeaturesImpl) : Observer<State> {
    override fun onChanged(value: State) {
        when (value) {
            State.PLAYING -> controller.setStarted(true)
            // The YL and Exo engines report the end as STOPPED.
            State.PLAYCOMPLETE, State.STOPPED -> {
                controller.setPaused(true)
                controller.playerView.globalEventListeners.forEach { it.onPlayComplete() }
            }
            else -> {}
        }
    }
}

/**
 * The progress tick: playback that began without start() (a prepare that starts on its own) still
 * counts as started and not paused.
 */
internal class ProgressCallback(private val controller: PlayControllerWithFeaturesImpl) : (Long) -> Unit {
    override fun invoke(position: Long) {
        if (controller.mediaPlayer.isPlaying() && !controller.isStarted()) {
            controller.setStarted(true)
            controller.setPaused(false)
        }
    }
}

/** Hands the engine feature's cache and CDN settings to an engine that takes them. */
internal class AdvancedEngineFeature(private val controller: PlayControllerWithFeaturesImpl) : (EngineAdvancedFeature) -> Unit {
    override fun invoke(feature: EngineAdvancedFeature) {
        (controller.mediaPlayer as AdvancedPlayer).applyAdvancedFeature(feature)
    }
}

/** The address that the quality switch plays. */
internal class HdUrlCallback(private val cont: CancellableContinuation<String?>) : (QualityFeature) -> Unit {
    override fun invoke(feature: QualityFeature) = cont.resume(feature.currentUrl)
}

/** The address that the quality and language switch plays. */
internal class DefaultUrlCallback(private val cont: CancellableContinuation<String?>) : (VideoQualityController) -> Unit {
    override fun invoke(feature: VideoQualityController) = cont.resume(feature.currentUrl)
}

/** While the video plays on a TV, the phone's player pauses. */
internal class HideControlInit(
    private val view: ZBVideoPlayerView,
    private val controller: PlayControllerWithFeaturesImpl,
) : (ProjectionFeature) -> Unit {
    override fun invoke(feature: ProjectionFeature) {
        feature.getPlayingState().observe(view.viewLifecycleOwner) { playing ->
            if (playing == true && controller.mediaPlayer.isPlaying()) controller.mediaPlayer.pause()
        }
    }
}

/** A tap on the mirror projection's view brings the controls back. */
internal class FeatureKeyInit(private val view: ZBVideoPlayerView) : (HideControlFeature) -> Unit {
    override fun invoke(feature: HideControlFeature) {
        feature.clickEvents().observe(view.viewLifecycleOwner) {
            view.featuresManager.findFeature<VideoControlView>(ControlFeatureKey.DEFAULT)?.showControlView(true, "mirror projection click")
        }
    }
}
