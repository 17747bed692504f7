package com.vallenix.android.zebraenglish.fragment

import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import com.vallenix.android.zebraenglish.episode.ui.VideoProgress

class ProgressAnimateUpRunnable(view: VideoProgress, val fragment: VideoPlayFragment): Runnable {

    override fun run() {
        // Slides from height plus bottomMargin back to 0, e.g. 56 → 0 px for height 40 and margin 16; the
        // cast throws unless layoutParams are FrameLayout's.
        ObjectAnimator.ofFloat(
            fragment.progressView,
            View.TRANSLATION_Y,
            (VideoPlayFragment.getViewHeight(fragment.progressView) +  (fragment.progressView?.layoutParams as FrameLayout.LayoutParams).bottomMargin).toFloat(),
            0f
        )
            .setDuration(200).start()
    }
}
