/*
 * Sizes four overlay bars to the display cutout whenever window insets are applied. Each side with
 * a nonzero cutout shows its bar, filled with barColor, stretched along that edge and as thick as
 * the cutout; every other bar is set to GONE. The bars must already have FrameLayout layout
 * params, or the casts throw. The insets are then dispatched to the frame held in rootRef, not to
 * the view that received them.
 */
package unnamed

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import kotlin.jvm.internal.Ref

/**
 * rootRef is read at dispatch time, so its element must be set before the first insets arrive.
 */
class InsetsPaddingListener(
    val rootRef: Ref.ObjectRef<FrameLayout>,
    val topBar: View,
    val barColor: Int,
    val bottomBar: View,
    val leftBar: View,
    val rightBar: View,
) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat,
    ): WindowInsetsCompat {
        // Only the display cutout is read; status bar and navigation bar insets do not affect the
        // bars.
        val cutout = insets.getInsets(WindowInsetsCompat.Type.displayCutout())
        if (cutout.top > 0) {
            topBar.visibility = View.VISIBLE
            topBar.setBackgroundColor(barColor)
            val topParams = topBar.layoutParams as FrameLayout.LayoutParams
            topParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            topParams.height = cutout.top
            topParams.gravity = Gravity.TOP
            // The params are assigned back so the view is laid out again with its new size.
            topBar.layoutParams = topParams
        } else {
            topBar.visibility = View.GONE
        }
        if (cutout.bottom > 0) {
            bottomBar.visibility = View.VISIBLE
            bottomBar.setBackgroundColor(barColor)
            val bottomParams = bottomBar.layoutParams as FrameLayout.LayoutParams
            bottomParams.width = FrameLayout.LayoutParams.MATCH_PARENT
            bottomParams.height = cutout.bottom
            bottomParams.gravity = Gravity.BOTTOM
            bottomBar.layoutParams = bottomParams
        } else {
            bottomBar.visibility = View.GONE
        }
        if (cutout.left > 0) {
            leftBar.visibility = View.VISIBLE
            leftBar.setBackgroundColor(barColor)
            val leftParams = leftBar.layoutParams as FrameLayout.LayoutParams
            leftParams.width = cutout.left
            leftParams.height = FrameLayout.LayoutParams.MATCH_PARENT
            leftParams.gravity = Gravity.START
            leftBar.layoutParams = leftParams
        } else {
            leftBar.visibility = View.GONE
        }
        if (cutout.right > 0) {
            rightBar.visibility = View.VISIBLE
            rightBar.setBackgroundColor(barColor)
            val rightParams = rightBar.layoutParams as FrameLayout.LayoutParams
            rightParams.width = cutout.right
            rightParams.height = FrameLayout.LayoutParams.MATCH_PARENT
            rightParams.gravity = Gravity.END
            rightBar.layoutParams = rightParams
        } else {
            rightBar.visibility = View.GONE
        }
        return ViewCompat.onApplyWindowInsets(rootRef.element, insets)
    }
}
