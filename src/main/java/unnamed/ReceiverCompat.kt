package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import androidx.core.content.ContextCompat

object ReceiverCompat {
    /**
     * Registers receiver for the filter's broadcasts, which only the system and this app send; a
     * null receiver registers nothing.
     */
    @JvmStatic
    fun register(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter) {
        receiver ?: return
        ContextCompat.registerReceiver(context, receiver, filter, ContextCompat.RECEIVER_NOT_EXPORTED)
    }
}
