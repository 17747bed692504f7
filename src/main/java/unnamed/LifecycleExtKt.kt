/*
 * The observer is never removed, so action runs on every matching event, or on every event for
 * ON_ANY.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

fun Lifecycle.runOnEvent(event: Lifecycle.Event, action: () -> Unit) {
    addObserver(object : LifecycleEventObserver {
        override fun onStateChanged(source: LifecycleOwner, newEvent: Lifecycle.Event) {
            if (event == Lifecycle.Event.ON_ANY || event == newEvent) {
                action.invoke()
            }
        }
    })
}
