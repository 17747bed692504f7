/*
 * Registers a broadcast receiver, passing RECEIVER_NOT_EXPORTED on Android 13 and later and using
 * the plain two-argument call on older versions.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.os.Build

/** Registers a receiver of system broadcasts (not exported, as Android 13 asks). */
object ReceiverUtils {
    @JvmStatic
    fun registerReceiver(context: Context, receiver: BroadcastReceiver?, filter: IntentFilter) {
        // Context.RECEIVER_NOT_EXPORTED was added in API 33, so older versions cannot take this
        // branch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter)
        }
    }
}
