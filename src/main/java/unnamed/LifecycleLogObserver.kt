/*
 * Logs each lifecycle callback of the observed owner as an event named with the given prefix and
 * the callback name. On create, it also records the owner's intent extras.
 */
package unnamed

import android.app.Activity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

class LifecycleLogObserver(
    val activityClogPrefix: String
): DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {
        // If the owner is not an Activity, the cast throws and runCatching yields an empty string;
        // an Activity with no extras logs "null".
        val bundle = runCatching { (owner as Activity).intent.extras?.toString() ?: "null" }.getOrElse { "" }
        logEvent("${activityClogPrefix}/onCreate", "bundle" to bundle)
    }

    override fun onStart(owner: LifecycleOwner) {
        logEvent("${activityClogPrefix}/onStart")
    }

    override fun onResume(owner: LifecycleOwner) {
        logEvent("${activityClogPrefix}/onResume")
    }

    override fun onPause(owner: LifecycleOwner) {
        logEvent("${activityClogPrefix}/onPause")
    }

    override fun onStop(owner: LifecycleOwner) {
        logEvent("${activityClogPrefix}/onStop")
    }

    override fun onDestroy(owner: LifecycleOwner) {
        logEvent("${activityClogPrefix}/onDestroy")
    }
}
