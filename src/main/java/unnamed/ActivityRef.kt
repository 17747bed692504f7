package unnamed

import android.app.Activity
import java.lang.ref.WeakReference

/** Holds an activity without keeping it alive once it is destroyed. */
class ActivityRef(activity: Activity) {
    private val ref = WeakReference(activity)

    /** The activity, or null once it is gone or finishing. */
    fun get(): Activity? = ref.get()?.takeUnless { it.isFinishing || it.isDestroyed }
}
