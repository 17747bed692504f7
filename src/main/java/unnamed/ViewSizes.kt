package unnamed

import android.view.View

/**
 * Sets the view's laid-out height in pixels. An unchanged height asks for no new layout, so a
 * layout callback may call it on every pass.
 */
fun setViewHeight(height: Int, view: View) {
    val params = view.layoutParams ?: return
    if (params.height != height) {
        params.height = height
        view.layoutParams = params
    }
}

/** Sets the view's laid-out width in pixels; an unchanged width asks for no new layout. */
fun setViewWidth(width: Int, view: View) {
    val params = view.layoutParams ?: return
    if (params.width != width) {
        params.width = width
        view.layoutParams = params
    }
}
