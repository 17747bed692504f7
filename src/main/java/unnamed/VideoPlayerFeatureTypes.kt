package unnamed

import com.zebra.service.mediaplayer.compatibility.IZBCommonPlayer

/**
 * The kinds of feature that the video player service makes (ZebraVideoPlayerService); a player's
 * builder keeps each under its feature key for as long as the screen that holds it.
 */
interface VideoPlayerBuilderContract {
    fun setPlayer(player: IZBCommonPlayer): VideoPlayerBuilderContract

    fun addFeature(feature: DefaultProviderContract): VideoPlayerBuilderContract
}

/** The player engine's video cache and CDN groups. */
interface EngineAdvancedFeature : LifecycleAware

/** The quality and language switch. */
interface VideoQualityController : LifecycleAware

/** The quality switch. */
interface QualityFeature : LifecycleAware

/** The mirror projection, which hides the controls while it projects. */
interface HideControlFeature : LifecycleAware

/** The TV projection. */
interface ProjectionFeature : LifecycleAware

/** The watermark over the video. */
interface WaterMarkFeature : LifecycleAware

/** A video view that plays through the features it is given. */
interface FeaturesVideoViewContract

/** Listens to the player's control view. */
interface ControlViewListener

/** What the mirror projection logs with its events. */
class ProjectionLogData

typealias ComposableFunction4<P1, P2, P3, P4, R> = Function4<P1, P2, P3, P4, R>
