/*
 * Animator listener that shows the top container and the progress view when a show animation
 * starts, and hides both when a hide animation ends.
 */
package com.zebra.android.ai.oral.replay.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.vallenix.android.zebraenglish.util.ui.gone
import com.vallenix.android.zebraenglish.util.ui.visible

class DynamicTopAnimationListener(
    val isShow: Boolean,
    val activity: AiOralReplayActivity
) : AnimatorListenerAdapter() {



    override fun onAnimationEnd(animation: Animator) {
        if (isShow.not()) {
            activity.binding.dynamicTopContainer.gone()
            activity.binding.replayProgressView.gone()
        }
    }

    /**
     * The isReverse flag is ignored; only isShow decides the visibility.
     */
    override fun onAnimationStart(animation: Animator, isReverse: Boolean) {
        if (isShow) {
            activity.binding.dynamicTopContainer.visible()
            activity.binding.replayProgressView.visible()
        }
    }

}
