/*
 * Play/pause button handler: it toggles playback from isVideoPaused, tells progress listeners the
 * new paused state, reports to statistics when present, then restarts the controls' hide ticker.
 * The ticker is left alone while a feature is active or while the cache feature is showing, so the
 * controls stay visible then.
 */
package com.zebra.video.player.features.control

import unnamed.CacheController
import unnamed.CacheFeature
import unnamed.CacheFeatureKey

class InitPlayButtonAction(private val controlView: DefaultControlView) :
    Function0<Unit> {
    override fun invoke() {
        if (controlView.isVideoPaused) {
            controlView.playVideo("用户点击播放按钮 mVideoPause=${controlView.isVideoPaused}")
            controlView.progressListeners.forEach {
                // false means playback resumes; the pause branch passes true.
                it.onPlayButtonClick(false)
            }
            if (controlView.statistics != null) {
                controlView.videoDelegate?.playerController?.currentPosition
            }
            controlView.statistics?.let { statistics ->
                controlView.videoDelegate?.playerController?.currentPosition
                statistics.reportResolutionSelected(controlView.language)
            }
        } else {
            controlView.pauseVideo("用户点击暂停按钮 mVideoPause=${controlView.isVideoPaused}")
            controlView.progressListeners.forEach {
                it.onPlayButtonClick(true)
            }
            if (controlView.statistics != null) {
                controlView.videoDelegate?.playerController?.currentPosition
            }
            controlView.statistics?.let { statistics ->
                controlView.videoDelegate?.playerController?.currentPosition
                statistics.reportResolutionSelected(controlView.language)
            }
        }

        // While isFeatureActive is true, no hide ticker is started, whatever the cache state.
        if (!controlView.isFeatureActive) {
            // True only when the cache feature exists and its controller reports it is showing; a
            // missing delegate, manager or controller gives false.
            val hideAfterShowCacheFeature =
                controlView.videoDelegate?.featuresManager?.hasFeature(CacheFeature) == true &&
                    (controlView.videoDelegate?.featuresManager?.findFeature(CacheFeatureKey) as CacheController?)
                        ?.isShowing() == true
            if (!hideAfterShowCacheFeature) {
                controlView.setTickerForHideControl(0)
            }
        }
    }
}
