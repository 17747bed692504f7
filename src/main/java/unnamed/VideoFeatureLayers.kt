package unnamed

/**
 * Keys of the views that the video player's features attach; the player's config lists them in
 * drawing order, the first lowest.
 */
object ZoomLayer : LogSink
object SpeedLayer : LogSink
object SubtitleLayer : LogSink
object CaptionLayer : LogSink
object IconLayer : LogSink
object FrameLayer : LogSink
object GestureLayer : LogSink
object AudioLayer : LogSink
object RateLayer : LogSink
object DanmakuLayer : LogSink
object ProgressLayer : LogSink
object ControlLayer : LogSink
object SeekLayer : LogSink
object QualityLayer : LogSink
object LoadingLayer : LogSink
object ErrorLayer : LogSink
object NoOpListener : LogSink
object VolumeLayer : LogSink
object BrightnessLayer : LogSink

/** The TV projection's list of TVs. */
object ProjectionViewKey : LogSink

/** The TV projection's overlay while the video plays on a TV. */
object PlayingViewKey : LogSink

/** The quality switch's last frame, shown while the new stream prepares. */
object SnapshotLayer : LogSink

/** The quality list. */
object SwitchLayer : LogSink

/** The poor-network and quality-switch tip. */
object TipLayer : LogSink

/** The high-quality hint. */
object HintLayer : LogSink

/** The eye-protect check's overlay. */
object EyeProtectViewKey : LogSink

/** The net-diagnosis feature's fail view. */
object VideoFailLayer : LogSink

/** The net-diagnosis feature's network tip. */
object NetworkTipLayer : LogSink
