package unnamed

import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Runs [callback] after each layout pass of the tree that [view] is in, for as long as it stays
 * registered (addLayoutCallback takes it off when the view leaves the window).
 */
class GlobalLayoutWatcher(
    val view: ViewGroup,
    private val callback: () -> Unit,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        callback()
    }
}
