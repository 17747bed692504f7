package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

import androidx.lifecycle.Lifecycle
import com.airbnb.mvrx.MvRxView

/**
 * Main-thread handler that invalidates a posted [MvRxView] once its lifecycle is at least STARTED.
 */
object ViewRefreshHandler {
    val pendingViewIds = HashSet<Int>()

    val handler: Handler = Handler(Looper.getMainLooper(), object : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            // msg.obj must be an MvRxView, or the cast throws.
            val view = msg.obj as MvRxView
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
