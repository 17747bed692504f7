/*
 * Drops clicks that arrive within minIntervalMs of the last accepted click, using a timestamp
 * shared through ViewClickBinder.
 */
package unnamed

import android.os.SystemClock
import android.view.View

class ThrottledClickListener(
    val minIntervalMs: Long,
    val clickAction: () -> Unit,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // Interval 500, last 1000, now 1300: skipped, timestamp kept.
        val throttled = now - ViewClickBinder.lastClickTime < minIntervalMs
        if (!throttled) {
            ViewClickBinder.lastClickTime = now
        }
        if (!throttled) {
            clickAction()
        }
    }
}
