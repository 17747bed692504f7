/*
 * Maps each cast playback state to fragment UI changes: the play icon, the network tip, the speed
 * label and the control bar's visibility. Playing and paused show the controls; connecting,
 * stopped, error and list refresh hide them. When casting ends, local playback is force-restarted
 * on the main dispatcher, and the progress display is reset half a second later. Null and unlisted
 * states are ignored.
 */
package com.vallenix.android.zebraenglish.fragment

import com.vallenix.android.projection.ProjectionPlayState
import com.vallenix.android.zebraenglish.util.ui.invisible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppContextUtils

/**
 * 投屏状态变化监听器
 *
 * 处理投屏播放状态变化的回调
 * 包括播放、暂停、连接、错误等状态的 UI 更新
 *
 * @param fragment 视频播放 Fragment 引用
 */
internal class ProjectionStateListener(
    private val fragment: VideoPlayFragment
) : (ProjectionPlayState?) -> Unit {
    override fun invoke(state: ProjectionPlayState?) {
        when (state) {
            ProjectionPlayState.PLAYING -> {
                fragment.updatePlayIcon(needPlay = true)
                fragment.netChangeLogic?.hideSwitchNetTip()
                fragment.textVideoSpeed?.invisible()
                fragment.showControlContainer()

            }
            ProjectionPlayState.PLAYING_PAUSE -> {
                fragment.updatePlayIcon(needPlay = false)
                fragment.netChangeLogic?.hideSwitchNetTip()
                fragment.showControlContainer()

            }
            // Connecting already sets the playing icon while keeping the controls hidden.
            ProjectionPlayState.CONNECTING -> {
                fragment.hideControlContainer()
                fragment.updatePlayIcon(needPlay = true)
            }
            ProjectionPlayState.PLAYING_STOP -> {
                fragment.updatePlayIcon(needPlay = false)
                fragment.hideControlContainer()
            }
            ProjectionPlayState.PLAYING_ERROR -> {
                fragment.hideControlContainer()
            }
            ProjectionPlayState.LIST_REFRESHING -> {
                fragment.hideControlContainer()
            }
            ProjectionPlayState.PROJECTION_END -> {
                // The forced restart runs as a coroutine in the fragment's own scope on the main
                // thread.
                fragment.launch(Dispatchers.Main) {
                    fragment.startPlayback(force = true)
                }
                // This runs 500 ms after the restart is launched. It clears the skip flag so
                // progress callbacks update the bar again, and it shows 0 progress and 00:00.
                AppContextUtils.postOnMainDelayed({
                    fragment.updatePlayIcon(needPlay = true)
                    fragment.skipProgressUpdate = false
                    fragment.progressView?.progress = 0L
                    fragment.currentTime?.text = String.format("%02d:%02d", 0 / 60, 0 % 60)
                }, 500)
            }
            ProjectionPlayState.PLAYING_COMPLETE -> {
                fragment.resetView()
                fragment.updatePlayIcon(needPlay = false)
            }
            else -> {
                // 其他状态不处理
            }
        }
    }
}
