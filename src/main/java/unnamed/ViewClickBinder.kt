package unnamed

import android.view.View

/**
 * Binds click actions to views. Every binding goes through a ThrottledClickListener, and all of them
 * share lastClickTime: a tap that comes within the interval of the last accepted one is dropped.
 */
object ViewClickBinder {
    /** When the last accepted tap came (elapsedRealtime). */
    @JvmField
    var lastClickTime: Long = 0L

    private const val MIN_INTERVAL_MS = 500L

    @JvmStatic
    fun bindClick(view: View, action: () -> Unit) {
        view.setOnClickListener(ThrottledClickListener(MIN_INTERVAL_MS, action))
    }

    @JvmStatic
    fun bind(view: View, action: () -> Unit) = bindClick(view, action)

    @JvmStatic
    fun onClick(view: View, action: () -> Unit) = bindClick(view, action)
}
