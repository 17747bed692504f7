package unnamed

import android.content.Context
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

import com.zebra.video.player.VideoPlayData
import com.zebra.video.player.videoview.ZBVideoPlayerView

import com.zebra.video.player.features.quality.Quality
import kotlinx.coroutines.flow.Flow

import com.zebra.video.player.features.control.InterceptResult

import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer

/**
 * The kinds of feature that the video player service makes (ZebraVideoPlayerService); a player's
 * builder keeps each under its feature key for as long as the screen that holds it.
 */
interface VideoPlayerBuilderContract {
    /** The video the player plays. */
    var videoData: VideoPlayData?

    var stateListener: VideoStatisticsReporter?

    fun setPlayer(player: IZBCommonPlayer): VideoPlayerBuilderContract

    /** Adds the feature that the builder makes for the key. */
    fun addFeature(feature: DefaultProviderContract): VideoPlayerBuilderContract

    /** Keeps a feature the caller made under the key. */
    fun putFeature(type: DefaultProviderContract, feature: LifecycleAware): VideoPlayerBuilderContract

    fun setLifecycleOwners(lifecycleOwner: LifecycleOwner, viewLifecycleOwner: LifecycleOwner): VideoPlayerBuilderContract

    /** The player's view, set up with the player, the features and the video. */
    fun build(context: Context): ZBVideoPlayerView
}

/** Adds the feature that the builder makes for the key only when the condition holds. */
fun VideoPlayerBuilderContract.sendWhen(key: DefaultProviderContract, condition: () -> Boolean): VideoPlayerBuilderContract =
    if (condition()) addFeature(key) else this

/** The player engine's video cache and CDN groups. */
interface EngineAdvancedFeature : LifecycleAware {
    /** Whether the engine plays the video through the app's video cache. */
    val enableVideoCache: Boolean

    /** Groups of CDN hosts that serve the same files; the engine may fetch from any host of the video's group. */
    val cdnGroupList: List<List<String>>?
}

/** The quality and language switch. */
interface VideoQualityController : LifecycleAware {
    /** The address of the quality and language that play. */
    val currentUrl: String

    /** The title of the quality that plays. */
    val titleFlow: Flow<String>
}

/** The quality switch. */
interface QualityFeature : LifecycleAware {
    /** Whether its quality panel is on screen. */
    fun isPanelShowing(): Boolean

    /** The URL of the quality that plays, or of the one being switched to. */
    val currentUrl: String

    val isSwitching: Boolean

    val isTipVisible: Boolean

    val isSelecting: Boolean

    fun getTitleFlow(): Flow<String>

    fun hideSwitchView()

    fun dismissPoorNetworkTip()

    fun dismissHighQualityHint()

    fun getQualityLiveData(): MutableLiveData<Quality>

    fun getSupportedQualities(): MutableList<Quality>
}

/** The mirror projection, which hides the controls while it projects. */
interface HideControlFeature : LifecycleAware {
    fun isProjectionPlaying(): Boolean

    /** Whether the projection service can mirror now. */
    fun checkProjectionManager(): Boolean

    fun isMirrorSupported(): Boolean

    fun stopMirror()

    /** A value for each tap on the projection view. */
    fun clickEvents(): MutableLiveData<Unit>
}

/** The TV projection. */
interface ProjectionFeature : LifecycleAware, TVProjectionDelegate {
    /** Whether the video plays on the TV now. */
    fun isPlaying(): Boolean

    /** Asks for the projection to the TV again (after a quality change). */
    fun connect()

    /** Pauses the TV's playback while it plays, and resumes it while it is paused. */
    fun togglePlayback()

    /** Whether the list of TVs is on screen. */
    fun isProjectionViewShowing(): Boolean

    /** Shows the playing-on-TV overlay again while the video plays on a TV, after an overlay has covered it. */
    fun refreshProjectionView()
}

/** The watermark over the video. */
interface WaterMarkFeature : LifecycleAware

/** A video view that plays through the features it is given. */
interface FeaturesVideoViewContract {
    fun getBufferPercentage(): Int

    fun getCurrentPosition(): Long

    fun setAutoPlay(autoPlay: Boolean)

    fun getDuration(): Long

    fun setMuted(isMute: Boolean)

    fun setLooping(repeat: Boolean)

    /** From 0 to 100. */
    fun setVolume(volume: Int)
}

typealias VideoPlayerView = FeaturesVideoViewContract

/** Listens to the player's control view (DefaultControlView): taps, drags of the progress bar, show and hide. */
interface ControlViewListener {
    fun onControlViewClick()

    fun onControlViewDoubleClick()

    fun onPlayButtonClick(isPlaying: Boolean)

    fun onLockButtonClick()

    fun onDragProgressStart(progress: Long)

    fun onDraggingProgress(progress: Long)

    fun onDragProgressEnd(progress: Long)

    fun onControlViewShow()

    fun onControlViewHide()

    /** A listener may keep the controls shown; by default it lets them hide. */
    fun onInterceptControlViewHide(): InterceptResult = interceptResult

    companion object Default {
        val interceptResult = InterceptResult(false)
    }
}

/** What the mirror projection logs with its events. */
class ProjectionLogData

typealias ComposableFunction4<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
