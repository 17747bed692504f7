package unnamed

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

object ViewHelper {
    /** Rounds the view's corners by radiusDp and lifts it by elevationDp. */
    @JvmStatic
    fun roundedStyled(radiusDp: Int, elevationDp: Int, view: View) {
        val density = view.resources.displayMetrics.density
        view.outlineProvider = object : ViewOutlineProvider() {
            override fun getOutline(v: View, outline: Outline) {
                outline.setRoundRect(0, 0, v.width, v.height, radiusDp * density)
            }
        }
        view.clipToOutline = true
        view.elevation = elevationDp * density
    }

    /** Sets listener on each view under root with one of ids; a missing root or view is skipped. */
    @JvmStatic
    fun setChildOnClickListener(root: View?, ids: IntArray, listener: View.OnClickListener) {
        ids.forEach { root?.findViewById<View>(it)?.setOnClickListener(listener) }
    }
}
