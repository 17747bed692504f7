/*
 * One-shot attach listener bound to a stored view.
 */
package unnamed

import android.view.View
import androidx.core.view.ViewCompat

/**
 * 视图附加到窗口后请求一次 insets，并移除自身监听
 */
class InsetsOnAttachListener(val view: View) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removal goes through the stored view while the request uses v, so register this on that
        // same view.
        view.removeOnAttachStateChangeListener(this)
        ViewCompat.requestApplyInsets(v)
    }

    override fun onViewDetachedFromWindow(v: View) {}
}
