/*
 * showLoading first removes any earlier view for the activity, then adds a full-size view to root
 * and records it. hideLoading takes the view out of whatever parent holds it.
 */
package unnamed

import android.app.Activity
import android.view.ViewGroup
import com.zebra.android.ui.loading.ZLoadingView
import com.zebra.android.ui.loading.bean.ZLoadingViewMode
import java.util.WeakHashMap

/** The app's loading view shown over a screen's container, one per activity at a time. */
object LoadingDialogs {
    /**
     * Weak keys let a destroyed activity drop out.
     */
    private val shown = WeakHashMap<Activity, ZLoadingView>()

    fun showLoading(activity: Activity, mode: ZLoadingViewMode, root: ViewGroup) {
        hideLoading(activity)
        val view = ZLoadingView(activity).apply { setAttrs { it.viewMode.set(mode) } }
        root.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        shown[activity] = view
    }

    fun hideLoading(activity: Activity) {
        shown.remove(activity)?.let { (it.parent as? ViewGroup)?.removeView(it) }
    }
}
