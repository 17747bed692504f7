/*
 * Builds the connectivity monitor for a listener, checking ACCESS_NETWORK_STATE on each call. With
 * the permission granted it returns a SystemNetworkMonitor given the context and listener.
 * Otherwise it returns a NoOpNetworkMonitor that receives neither, so a missing permission yields
 * that object instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public final class NetworkMonitorFactory implements MonitorFactory {
    @Override // unnamed.MonitorFactory
    @NonNull
    public final NetworkMonitor build(@NonNull Context context, @NonNull LoadManager.ConnectivityListener listener) {
        boolean granted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == PackageManager.PERMISSION_GRANTED;
        // Logged only when debug logging is enabled for this tag.
        if (Log.isLoggable("ConnectivityMonitor", Log.DEBUG)) {
            Log.d("ConnectivityMonitor", granted ? "ACCESS_NETWORK_STATE permission granted, registering connectivity monitor" : "ACCESS_NETWORK_STATE permission missing, cannot register connectivity monitor");
        }
        return granted ? new SystemNetworkMonitor(context, listener) : new NoOpNetworkMonitor();
    }
}
