package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.lifecycle.Lifecycle

/**
 * Main-thread handler that invalidates a posted [MvRxViewHost] once its lifecycle is at least STARTED.
 */
object ViewRefreshHandler {
    val pendingViewIds = HashSet<Int>()

    val handler: Handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            // msg.obj must be an MvRxViewHost, or the cast throws.
            val view = msg.obj as MvRxViewHost
            // The id is cleared even when the view is below STARTED, so the view can be posted
            // again later.
            pendingViewIds.remove(System.identityHashCode(view))
            if (view.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                view.invalidate()
            }
            // Returning true keeps Handler.handleMessage from running.
            return true
        }
    })
}
