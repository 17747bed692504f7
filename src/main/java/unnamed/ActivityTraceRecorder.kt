package unnamed

import android.app.Activity
import android.os.SystemClock
import android.util.Log
import java.util.WeakHashMap

/** Measures how long a screen takes from its creation to its first resume, and logs it. */
object ActivityTraceRecorder {
    private val starts = WeakHashMap<Activity, Long>()

    @JvmStatic
    fun recordStart(activity: Activity) {
        starts[activity] = SystemClock.elapsedRealtime()
    }

    /** Logs once, at the first resume after recordStart. */
    @JvmStatic
    fun recordEnd(activity: Activity) {
        val start = starts.remove(activity) ?: return
        Log.i("ActivityTrace", "${activity.javaClass.simpleName} shown in ${SystemClock.elapsedRealtime() - start} ms")
    }
}
