/*
 * Resets the player UI after mirroring ends: updatePlayIcon(true), projection flag cleared,
 * progress bar and time label zeroed.
 */
package com.vallenix.android.zebraenglish.fragment

// 停止投屏事件回调
internal class MirrorProjectionEndCallback(private val fragment: VideoPlayFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.updatePlayIcon(true)
        fragment.isProjectionPlaying = false
        fragment.progressView?.setProgress(0L)
        fragment.currentTime?.text = String.format("%02d:%02d", 0, 0)
    }
}
