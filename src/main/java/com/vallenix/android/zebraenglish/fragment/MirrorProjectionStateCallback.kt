/*
 * Maps each ProjectionPlayState reported during mirroring onto the fragment's controls, play icon
 * and local player. PLAYING and PLAYING_PAUSE hide the switch-network tip and show the controls,
 * while error, browsing and connecting states hide them. isUserPaused works as a latch so the
 * local player is paused or resumed at most once per transition. States not listed fall to the
 * empty else branch.
 */
package com.vallenix.android.zebraenglish.fragment

import com.vallenix.android.projection.ProjectionPlayState
import com.vallenix.android.zebraenglish.R
import com.zebra.android.ui.ToastType
import com.zebra.android.ui.ZToast
import unnamed.AppContextUtils

// 投屏状态回调
internal class MirrorProjectionStateCallback(private val fragment: VideoPlayFragment) : Function1<ProjectionPlayState, Unit> {

    override fun invoke(state: ProjectionPlayState) {
        when (state) {
            ProjectionPlayState.PLAYING -> {

                fragment.netChangeLogic?.hideSwitchNetTip()
                fragment.showControlContainer()
                // Resumes only when isUserPaused is set, as the PLAYING_STOP branch does, and
                // clears it so a repeated PLAYING does not resume again.
                if (fragment.isUserPaused) {
                    fragment.resumePlayer()
                    fragment.updatePlayIcon(true)
                    fragment.isUserPaused = false
                }
            }
            ProjectionPlayState.PLAYING_PAUSE -> {
                fragment.updatePlayIcon(false)
                fragment.netChangeLogic?.hideSwitchNetTip()
                fragment.showControlContainer()
            }
            ProjectionPlayState.PLAYING_STOP -> {
                ZToast.show(fragment.resources.getString(R.string.projection_tv_playing_exit), ToastType.TIP)
                // Pauses locally at most once and sets isUserPaused, which lets a later PLAYING
                // resume.
                if (!fragment.isUserPaused) {
                    fragment.pausePlayer()
                    fragment.updatePlayIcon(false)
                    fragment.isUserPaused = true
                }
            }
            // Posts a fresh MirrorProjectionEndCallback to the main thread, so its reset runs 500
            // ms after this state arrives.
            ProjectionPlayState.PROJECTION_END -> AppContextUtils.postOnMainDelayed(MirrorProjectionEndCallback(fragment)::invoke, 500L)
            ProjectionPlayState.PLAYING_COMPLETE -> {
                fragment.resetView()
                fragment.updatePlayIcon(false)
            }
            ProjectionPlayState.PLAYING_ERROR -> {
                fragment.hideControlContainer()
            }
            ProjectionPlayState.BROWSING -> {
                fragment.hideControlContainer()
            }
            ProjectionPlayState.CONNECTING -> {
                fragment.hideControlContainer()
                fragment.updatePlayIcon(true)
            }
            else -> {}
        }
    }

}
