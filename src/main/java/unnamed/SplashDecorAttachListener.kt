/*
 * On attach, lays out the window of the activity still held by the reference in full screen; it
 * unregisters itself on detach.
 */
package unnamed

import android.view.View

/** Once the splash's window is attached, lays it out full screen (SplashWindowHelper). */
class SplashDecorAttachListener(
    private val helper: SplashWindowHelper,
    private val host: WindowFocusAware,
    private val activity: ActivityRef,
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        val target = activity.get() ?: return
        // The helper's full-screen listener is made on the first attach only; later attaches reuse
        // it.
        if (helper.listener == null) {
            helper.prepare()
        }
        helper.listener?.attach(target, null)
    }

    override fun onViewDetachedFromWindow(v: View) {
        // Once removed, a later re-attach of the same view no longer lays anything out.
        v.removeOnAttachStateChangeListener(this)
    }
}
