/*
 * Draws a ripple that follows the voice level. Each updateLevel call finds or creates one oval
 * view, tagged so later calls reuse it, then sets its scale and alpha from the level.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.vallenix.android.zebraenglish.record.util.IRippleManager

/**
 * The English record button's ripple: one translucent circle filling the ripple container, grown
 * and made more opaque with the voice level (0 to 10).
 */
open class RippleManager(private val color: Int = 0xFF33B5E5.toInt(), private val maxScale: Float = 1.5f) : IRippleManager {

    override fun updateLevel(container: ViewGroup, level: Int) {
        // The tag lookup keeps a single ripple per container; otherwise each call would add
        // another full-size view.
        val ripple = container.findViewWithTag<View>(TAG) ?: View(container.context).also {
            it.tag = TAG
            it.background = GradientDrawable().apply {
                shape = GradientDrawable.OVAL
                setColor(color)
            }
            container.addView(it, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
        // Level 5 gives fraction 0.5, so the scale is 1.25 with the default maxScale of 1.5 and
        // the alpha is 0.5. Levels outside 0 to 10 are clamped first.
        val fraction = level.coerceIn(0, 10) / 10f
        ripple.scaleX = 1f + (maxScale - 1f) * fraction
        ripple.scaleY = ripple.scaleX
        ripple.alpha = 0.2f + 0.6f * fraction
    }

    private companion object {
        const val TAG = "record_ripple"
    }
}
