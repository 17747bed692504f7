package unnamed

import android.view.View
import androidx.core.view.doOnLayout

/** Runs [block] once the view has been laid out (at once if it already is), when its size is known. */
fun View.layoutCallback(block: () -> Unit) {
    doOnLayout { block() }
}

/** Sets the view's width to [width] pixels, keeping its height; an unchanged width asks for no new layout. */
fun resetSize(width: Int, view: View) {
    val params = view.layoutParams ?: return
    if (params.width != width) {
        params.width = width
        view.layoutParams = params
    }
}
