/*
 * Slides progressView down over 200 ms from 0 to its height plus bottom margin, e.g. 0 → 40 px for
 * 30 and 10; throws if progressView is null or lacks FrameLayout layout params.
 */
package com.vallenix.android.zebraenglish.fragment

import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import com.vallenix.android.zebraenglish.episode.ui.VideoProgress

class ProgressAnimateDownRunnable(view: VideoProgress, val fragment: VideoPlayFragment): Runnable {

    override fun run() {
        ObjectAnimator.ofFloat(
            fragment.progressView,
            View.TRANSLATION_Y,
            0f,
            (VideoPlayFragment.getViewHeight(fragment.progressView) +  (fragment.progressView?.layoutParams as FrameLayout.LayoutParams).bottomMargin).toFloat()
        )
            .setDuration(200).start()
    }
}
