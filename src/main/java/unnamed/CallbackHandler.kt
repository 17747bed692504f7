package unnamed

import android.os.Handler
import android.os.Looper
import android.os.Message

/**
 * A main-thread handler that runs action for each message it gets.
 */
class CallbackHandler : Handler(Looper.getMainLooper()) {
    var action: (() -> Unit)? = null

    override fun handleMessage(msg: Message) {
        action?.invoke()
    }
}
