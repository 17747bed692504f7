/*
 * Maps each projection play state onto the local control view. PLAYING and PLAYING_PAUSE update
 * the play button and show the controls; CONNECTING, PLAYING_STOP, PLAYING_ERROR and
 * LIST_REFRESHING hide them; PROJECTION_END restores local playback. States not listed fall into
 * the empty else branch and change nothing. The PROJECTION_END path splits its work between a
 * coroutine on the main dispatcher and a 500 ms posted reset.
 */
package com.zebra.video.player.features.control

import android.view.View
import com.vallenix.android.projection.ProjectionPlayState
import com.zebra.video.player.videoview.VideoViewDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.ProjectionFeature

class LinkProjectionStateAction(private val controlView: DefaultControlView,
                                private val delegate: VideoViewDelegate,
                                private val projectionFeature: ProjectionFeature)
    : Function1<ProjectionPlayState?, Unit> {
    override fun invoke(tvPlayState: ProjectionPlayState?) {
        when (tvPlayState) {
            ProjectionPlayState.PLAYING -> {
                controlView.updatePlayButtonState(true)
                // The speed button is hidden while playing; PLAYING_STOP and PLAYING_ERROR call
                // resetSpeedButtonVisible to reset it.
                controlView.setSpeedButtonVisible(false)
                controlView.showControlView(false, "TvPlayState-PLAYING, showControlView")
            }
            ProjectionPlayState.PLAYING_PAUSE -> {
                controlView.updatePlayButtonState(false)
                controlView.showControlView(false, "TvPlayState-PAUSE, showControlView")
            }
            ProjectionPlayState.CONNECTING -> {
                controlView.hideControlView(false,
                    "TvPlayState-CONNECTING, hideControlView")
                controlView.updatePlayButtonState(true)
            }
            ProjectionPlayState.PLAYING_STOP -> {
                controlView.resetSpeedButtonVisible()
                controlView.updatePlayButtonState(false)
                controlView.hideControlView(false,
                    "TvPlayState-STOP, hideControlView")
            }
            ProjectionPlayState.PLAYING_ERROR -> {
                controlView.resetSpeedButtonVisible()
                // Unlike the other hide calls, this passes only the log, leaving the first
                // parameter at its default.
                controlView.hideControlView(log = "TvPlayState-ERROR, hideControlView")
            }
            ProjectionPlayState.LIST_REFRESHING -> {
                controlView.hideControlView(false,
                    "TvPlayState-LIST_REFRESHING, hideControlView")
            }
            ProjectionPlayState.PROJECTION_END -> {
                // Dispatchers.Main dispatches the block, so the refresh and restart run after this
                // callback returns, not inside it.
                delegate.playerScope.launch(Dispatchers.Main) {
                    controlView.refreshOnStateChange(projectionFeature)
                    delegate.playerController.setStarted(true)
                    controlView.updatePlayButtonState(true)
                    // 显示相关view
                    controlView.binding.bottomContainer.visibility = View.VISIBLE
                }
                // After 500 ms the dragging flag is cleared, so InitProgressViewAction moves the
                // bar again, and the bar and time text are set to position 0.
                controlView.postDelayed(
                    {
                        controlView.updatePlayButtonState(true)
                        // 重置拖拽的标记
                        controlView.draggingProgress = false
                        // 重置进度为零
                        controlView.binding.progressView.setProgress(0L)
                        // 刷新进度指示器的文本，设置为零
                        controlView.updateProgressTimeText(0)
                    },
                    500L
                )
            }
            else -> {
            }
        }
    }
}
