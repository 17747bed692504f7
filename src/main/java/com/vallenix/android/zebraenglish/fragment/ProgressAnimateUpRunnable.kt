package com.vallenix.android.zebraenglish.fragment

import android.animation.ObjectAnimator
import android.view.View
import android.widget.FrameLayout
import com.vallenix.android.zebraenglish.episode.ui.VideoProgress

class ProgressAnimateUpRunnable(view: VideoProgress, val fragment: VideoPlayFragment): Runnable {

    override fun run() {
        // Slides from bottomMargin to height plus bottomMargin, e.g. 16 → 56 px for height 40; the
        // cast throws unless layoutParams are FrameLayout's.
        ObjectAnimator.ofFloat(
            fragment.progressView,
            View.TRANSLATION_Y,
            (fragment.progressView?.layoutParams as FrameLayout.LayoutParams).bottomMargin.toFloat(),
            (VideoPlayFragment.getViewHeight(fragment.progressView) +  (fragment.progressView?.layoutParams as FrameLayout.LayoutParams).bottomMargin).toFloat()
        )
            .setDuration(200).start()
    }
}
