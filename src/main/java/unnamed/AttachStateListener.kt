package unnamed

import android.view.View
import android.view.ViewGroup
import kotlin.jvm.internal.Ref

/**
 * Takes the layout watcher that addLayoutCallback registered off [view]'s tree when the view leaves
 * the window, and then itself, so a detached view runs no more callbacks.
 */
class AttachStateListener(
    private val view: ViewGroup,
    private val watcher: Ref.ObjectRef<GlobalLayoutWatcher?>,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
    }

    override fun onViewDetachedFromWindow(v: View) {
        watcher.element?.let { view.viewTreeObserver.removeOnGlobalLayoutListener(it) }
        watcher.element = null
        view.removeOnAttachStateChangeListener(this)
    }
}
