package unnamed

/**
 * Keys of the features that the video player's builder knows (VideoPlayerBuilder.addFeature) and
 * that the player's config lists as supported. The config names some of them otherwise; those
 * names are aliases of the same keys below.
 */
enum class ControlFeatureKey : DefaultProviderContract {
    /** The playback control feature. */
    DEFAULT,

    /** The player-state feature. */
    SECONDARY;

    companion object {
        @JvmField
        val INSTANCE = DEFAULT

        @JvmField
        val PRIMARY = DEFAULT

        @JvmField
        val PLAYER_STATE = SECONDARY
    }
}

object NetDiagnoFeatureKey : DefaultProviderContract

object QualityFeatureKey : DefaultProviderContract

object EyeProtectFeatureKey : DefaultProviderContract

object SubtitleFeatureKey : DefaultProviderContract

object VolumeBrightnessKey : DefaultProviderContract

object CdnFeatureKey : DefaultProviderContract

object ViewerControllerKey : DefaultProviderContract

/** The mirror projection feature. */
object FeatureKey : DefaultProviderContract

/** The tap-to-project feature. */
object ProjectionTapFeatureKey : DefaultProviderContract

/** The double-tap fast seek feature. */
object FastSeekFeatureKey : DefaultProviderContract

/** The speed feature's key, as the control view names it. */
@JvmField
val SpeedFeatureKey: DefaultProviderContract = NoOpHandler.INSTANCE

typealias ToggleFeature = ControlFeatureKey
typealias NetworkFeature = NetDiagnoFeatureKey
typealias TrackFeature = QualityFeatureKey
typealias ScreenFeature = EyeProtectFeatureKey
typealias SubtitleFeature = SubtitleFeatureKey
typealias GestureFeature = VolumeBrightnessKey
typealias SpeedFeature = CdnFeatureKey
typealias FullscreenFeature = ViewerControllerKey
typealias VolumeBrightFeatureKey = VolumeBrightnessKey

/** The control view's key, as the eye-protect and net-diagnosis features name it. */
@JvmField
val VideoControlViewKey: DefaultProviderContract = ControlFeatureKey.DEFAULT

@JvmField
val VideoControlFeatureKey: DefaultProviderContract = ControlFeatureKey.DEFAULT

/** The player-state feature's key. */
@JvmField
val PlayerStateFeatureKey: DefaultProviderContract = ControlFeatureKey.PLAYER_STATE

typealias NetworkDiagnosisFeatureKey = NetDiagnoFeatureKey

/** The TV projection's key: the builder keeps the TV projection under HideControlFeatureKey. */
typealias ProjectionFeatureKey = HideControlFeatureKey

/** The feature that a features video view adds only on a condition: the eye protection. */
typealias GatedFeature = EyeProtectFeatureKey
