/*
 * Sets a view's left margin in pixels; a view without margin layout params stays unchanged.
 */
package unnamed

import android.view.View
import android.view.ViewGroup

object ViewMarginUtils {
    @JvmStatic
    fun setLeftMargin(margin: Int, view: View) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.leftMargin = margin
        view.layoutParams = params
    }
}
