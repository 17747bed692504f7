package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.util.Log

/**
 * The app-wide connectivity receiver that the scoped-storage startup step registers: it logs each
 * change with the network's type ("offline", "wifi", "4G"...), under the tag that the step logs
 * its registration with.
 */
class NetworkChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            Log.i("pw1", "network changed: ${AppInfo.getNetworkType()}")
        }
    }
}
