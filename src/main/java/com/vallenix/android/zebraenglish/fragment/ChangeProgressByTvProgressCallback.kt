package com.vallenix.android.zebraenglish.fragment

/**
 * Syncs the progress bar and the time label with the TV playback position
 */
internal class ChangeProgressByTvProgressCallback(private val fragment: VideoPlayFragment,
                                                  private val relTimeSecond: Long) : Function0<Unit> {

    override fun invoke() {
        // Progress takes milliseconds, so seconds are scaled by 1000.
        fragment.progressView?.setProgress(relTimeSecond * 1000)
        // Minutes are not capped at 59: 125 gives "02:05", 3700 gives "61:40".
        fragment.currentTime?.text = String.format("%02d:%02d", relTimeSecond / 60, relTimeSecond % 60)
    }
}
