package com.zebra.video.player.features.projection.tv

import unnamed.ControlViewListener
import unnamed.TvProjectionFeatureImpl

/**
 * Hears the control view for the TV projection feature (registered when the feature starts). The TV
 * projection acts on none of the control view's events: its own views handle taps, and the play state comes
 * from the projection's view model.
 */
class TvProjectionControlViewListener(private val feature: TvProjectionFeatureImpl) : ControlViewListener {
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
