package unnamed

import android.view.View
import android.view.ViewGroup

object ViewMargins {
    /** Sets the view's top margin in pixels; a view without margin layout params is left alone. */
    @JvmStatic
    fun setTopMargin(topMargin: Int, view: View) {
        val params = view.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        params.topMargin = topMargin
        view.layoutParams = params
    }
}
