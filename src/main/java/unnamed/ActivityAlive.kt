package unnamed

import com.zebra.android.common.base.YtkActivity

/** Runs [block] only for a live activity: none for null, finishing or destroyed, so late callbacks leave torn-down UI alone. */
fun YtkActivity?.runIfAlive(block: () -> Unit) {
    if (this == null || isFinishing || isDestroyed) return
    block()
}
