/*
 * On detach, this listener unregisters itself and removes the global layout listener stored in the
 * shared Ref from the text view's observer.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView
import kotlin.jvm.internal.Ref

class LayoutListenerRemover(
    val textView: AppCompatTextView,
    val listenerRef: Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener?>
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(view: View) {
    }

    override fun onViewDetachedFromWindow(view: View) {
        this.textView.removeOnAttachStateChangeListener(this)
        val existing = this.listenerRef.element
        if (existing != null) {
            val observer = this.textView.getViewTreeObserver()
            observer?.removeOnGlobalLayoutListener(existing)
        }
        // The Ref is cleared even when it was already null, so later readers see that no listener
        // is registered.
        this.listenerRef.element = null
    }
}
