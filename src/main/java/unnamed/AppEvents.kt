package unnamed

import android.content.Intent
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/** Tells the app's screens about an event (login, logout, ...) through a local broadcast. */
object AppEvents {
    @JvmStatic
    fun post(action: String, extras: Bundle?) {
        val intent = Intent(action)
        extras?.let { intent.putExtras(it) }
        LocalBroadcastManager.getInstance(AppContext.getApplication()).sendBroadcast(intent)
    }
}
