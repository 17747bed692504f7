/*
 * Slides topContainer over 200 ms from translation 0 up to minus the height getViewHeight reports,
 * e.g. 0 → -120 px for a 120 px bar.
 */
package com.vallenix.android.zebraenglish.fragment

import android.animation.ObjectAnimator
import android.view.View

class ControlsHideRunnable(val view: View, val fragment: VideoPlayFragment): Runnable {

    override fun run() {
        ObjectAnimator.ofFloat(
            fragment.topContainer,
            View.TRANSLATION_Y,
            0f,
            -VideoPlayFragment.getViewHeight(fragment.topContainer).toFloat()
        )
            .setDuration(200).start()
    }

}
