/*
 * Listener contract for connectivity events. Network-level callbacks carry the platform Network
 * and its capabilities. There is also a higher-level NetworkInfo change, a no-network signal, and
 * a type change carrying two NetworkType values.
 */
package unnamed;

import android.net.Network;
import android.net.NetworkCapabilities;

import com.zebra.android.net.monitor.NetworkInfo;
import com.zebra.android.net.monitor.NetworkType;

import org.jetbrains.annotations.NotNull;

public interface NetworkChangeListener {
    void onAvailable(@NotNull Network network);

    void onCapabilitiesChanged(@NotNull Network network, @NotNull NetworkCapabilities networkCapabilities);

    void onLost(@NotNull Network network);

    void onNetworkInfoChanged(@NotNull NetworkInfo networkInfo);

    void onNoNetwork();

    void onTypeChanged(@NotNull NetworkType networkType, @NotNull NetworkType networkType2);
}
