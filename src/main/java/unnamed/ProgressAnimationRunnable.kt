/*
 * Slides the control's progress view down over duration, from its bottom margin to its height plus
 * that margin.
 */
package unnamed

import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewGroup
import com.zebra.video.player.features.control.DefaultControlView

class ProgressAnimationRunnable(
    private val control: DefaultControlView,
    private val duration: Long,
) : Runnable {

    override fun run() {
        // Layout params must be MarginLayoutParams; e.g. height 40 and margin 10 animate
        // translationY from 10 to 50.
        ObjectAnimator.ofFloat(
            control.binding.progressView, View.TRANSLATION_Y,
            control.binding.progressView.run { (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin.toFloat() },
            (control.binding.progressView.height + control.binding.progressView.run { (layoutParams as ViewGroup.MarginLayoutParams).bottomMargin.toFloat() })
        ).setDuration(duration).start()
    }
}
