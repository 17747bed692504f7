/*
 * Applies a (toTop, isAnimate) pair to the top container and progress view, either toggling their
 * visibility at once or fading their alpha over 300 ms with a listener that is told the direction.
 */
package com.zebra.android.ai.oral.replay.activity

import android.animation.ValueAnimator
import android.view.View

internal class AiOralReplayShowDynamicView(private val activity: AiOralReplayActivity) {
    suspend operator fun invoke(result: Pair<Boolean, Boolean>) {
        val (toTop, isAnimate) = result
        // Any running fade is cancelled first so two animators never write alpha to the same views
        // at once.
        activity.dynamicViewAnimator?.cancel()
        if (!isAnimate) {
            activity.binding.dynamicTopContainer.visibility = if (toTop) View.VISIBLE else View.GONE
            activity.binding.replayProgressView.visibility = if (toTop) View.VISIBLE else View.GONE
        } else {
            // Showing fades alpha from 0 to 1 and hiding fades from 1 to 0.
            val startValue = if (toTop) 0f else 1f
            val endValue = if (toTop) 1f else 0f
            ValueAnimator.ofFloat(startValue, endValue).apply {
                duration = 300
                addUpdateListener {
                    activity.binding.dynamicTopContainer.alpha = it.animatedValue as Float
                    activity.binding.replayProgressView.alpha = it.animatedValue as Float
                }
                addListener(DynamicTopAnimationListener(toTop, activity))
                start()
            }.also {
                // The animator is kept on the activity so the next call can cancel it.
                activity.dynamicViewAnimator = it
            }
        }
    }
}
