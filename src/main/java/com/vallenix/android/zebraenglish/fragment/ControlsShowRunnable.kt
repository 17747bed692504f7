package com.vallenix.android.zebraenglish.fragment

import android.animation.ObjectAnimator
import android.view.View

class ControlsShowRunnable(val view: View, val fragment: VideoPlayFragment): Runnable {

    override fun run() {
        // Slides bottomContainer down by its own full height from 0 over 200 ms.
        ObjectAnimator.ofFloat(
            fragment.bottomContainer,
            View.TRANSLATION_Y,
            0f,
            VideoPlayFragment.getViewHeight(fragment.bottomContainer).toFloat()
        )
            .setDuration(200).start()
    }
}
