package unnamed

import com.zebra.video.player.features.projection.mirror.MirrorProjectionFeature

/**
 * Hears the control view for the mirror projection feature (registered when the feature starts). The mirror
 * acts on none of the control view's events: its own view handles taps, and the play state comes from the
 * projection service.
 */
class MirrorControlViewListener(private val feature: MirrorProjectionFeature) : ControlViewListener {
    override fun onControlViewClick() {}

    override fun onControlViewDoubleClick() {}

    override fun onPlayButtonClick(isPlaying: Boolean) {}

    override fun onLockButtonClick() {}

    override fun onDragProgressStart(progress: Long) {}

    override fun onDraggingProgress(progress: Long) {}

    override fun onDragProgressEnd(progress: Long) {}

    override fun onControlViewShow() {}

    override fun onControlViewHide() {}
}
