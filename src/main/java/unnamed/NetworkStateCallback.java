/*
 * Relays connectivity callbacks to the owning NetworkStateMonitor. onAvailable reports the network
 * as true and onLost reports it as false, both through the static onConnectivityChange, with the
 * owner passed in.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import org.jetbrains.annotations.NotNull;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkStateMonitor owner;

    public NetworkStateCallback(NetworkStateMonitor owner) {
        this.owner = owner;
    }

    @Override
    public final void onAvailable(@NotNull Network network) {
        NetworkStateMonitor.onConnectivityChange(owner, network, true);
    }

    @Override
    public final void onLost(@NotNull Network network) {
        NetworkStateMonitor.onConnectivityChange(owner, network, false);
    }
}
