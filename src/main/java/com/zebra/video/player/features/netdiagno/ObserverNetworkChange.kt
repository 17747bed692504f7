/*
 * Adapts a two-argument callback to the network-change listener. It forwards only switches of
 * network type and ignores availability, capability, loss, info and no-network events.
 */
package com.zebra.video.player.features.netdiagno

import android.net.Network
import android.net.NetworkCapabilities
import com.zebra.android.net.monitor.NetworkInfo
import com.zebra.android.net.monitor.NetworkType
import unnamed.NetworkChangeListener

/**
 * A network listener that only hears switches from one network type to another (previous, active).
 */
class ObserverNetworkChange(private val onChange: (NetworkType, NetworkType) -> Unit) : NetworkChangeListener {
    /**
     * The first argument goes on as the previous type and the second as the active one.
     */
    override fun onTypeChanged(networkType: NetworkType, networkType2: NetworkType) = onChange(networkType, networkType2)

    override fun onAvailable(network: Network) {}

    override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {}

    override fun onLost(network: Network) {}

    override fun onNetworkInfoChanged(networkInfo: NetworkInfo) {}

    override fun onNoNetwork() {}
}
