/*
 * On true, hides the network tip, calls openRecognized(false), stops local playback, hides
 * imageSubtitle and resets the view; on false it only logs "stop" at fatal level.
 */
package com.vallenix.android.zebraenglish.fragment

import com.vallenix.android.zebraenglish.util.ui.gone

// TV投屏状态回调
internal class TvProjectionStateCallback(private val fragment: VideoPlayFragment) : Function1<Boolean, Unit> {

    override fun invoke(state: Boolean) {
        if (state) {
            fragment.netChangeLogic?.hideSwitchNetTip()
            fragment.eyeProtectPresenter?.openRecognized(false)
            fragment.stopPlayback()

            fragment.imageSubtitle?.gone()
            fragment.resetView()

        } else {
            VideoPlayFragment.createLogger().fatal("stop")
        }
    }

}
