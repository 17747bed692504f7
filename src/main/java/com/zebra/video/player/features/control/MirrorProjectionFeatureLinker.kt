/*
 * Connects the control bar to screen-mirroring projection when invoked. It observes the projection
 * manager's play state, shows the projection button if the feature is supported, and copies the
 * feature's statistics into the view. Every observer is bound to the delegate's view lifecycle
 * owner, so the observers stop with that owner. Connecting, playing, browsing, paused and error
 * states each call hideControlView with false.
 */
package com.zebra.video.player.features.control

import android.view.View
import com.vallenix.android.projection.ProjectionPlayState
import com.zebra.service.projection.ProjectionServiceApi
import com.zebra.video.player.videoview.VideoViewDelegate

/**
 * 投屏 画面镜像
 */
internal class MirrorProjectionFeatureLinker(
    private val delegate: VideoViewDelegate,
    private val view: DefaultControlView
) : (HideControlFeature) -> Unit {
    override fun invoke(feature: HideControlFeature) {
        ProjectionServiceApi.getProjectionManager().playStateLiveData().observe(
            delegate.viewLifecycleOwner
        ) {
            when (it) {
                ProjectionPlayState.PROJECTION_END -> {
                    // The reset runs 500 ms later through the view's handler rather than at once,
                    // and it sets the progress and time text to zero.
                    view.postDelayed(ProjectionResetTask(view), 500)
                }
                ProjectionPlayState.CONNECTING -> {
                    view.hideControlView(false, "initMirrorProjection")
                    // The play button state is set to true while connecting and to false on pause,
                    // and updatePlayButtonState decides what each value shows.
                    view.updatePlayButtonState(true)
                }
                ProjectionPlayState.PLAYING -> {
                    view.hideControlView(false, "initMirrorProjection")
                }
                ProjectionPlayState.BROWSING -> {
                    view.hideControlView(false, "initMirrorProjection")
                }
                ProjectionPlayState.PLAYING_PAUSE -> {
                    view.updatePlayButtonState(false)
                    view.hideControlView(false, "initMirrorProjection")
                }
                ProjectionPlayState.PLAYING_STOP -> {
                    view.resetSpeedButtonVisible()
                }
                ProjectionPlayState.PLAYING_ERROR -> {
                    view.resetSpeedButtonVisible()
                    view.hideControlView(false, "initMirrorProjection")
                }
                else -> {

                }
            }
        }

        if(feature.isSupported()){
            // A locked view keeps the button gone even when projection is supported, but the
            // button is still added to controlViews.
            view.binding.projection.visibility = if(view.locked) View.GONE else View.VISIBLE
            view.controlViews.add(view.binding.projection)
        }

        feature.statisticsLiveData().observe(delegate.viewLifecycleOwner){
            // 保存统计对象
            view.statistics = it
        }
    }
}
