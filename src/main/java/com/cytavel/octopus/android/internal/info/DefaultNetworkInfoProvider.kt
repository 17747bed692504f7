/*
 * Tracks the device's connectivity by listening for connectivity-change broadcasts and mapping the
 * active network's legacy type onto a NetworkInfo.Connectivity value. It registers itself in the
 * constructor and processes the sticky broadcast at once, so networkInfo is current before the
 * first change arrives.
 */
package com.cytavel.octopus.android.internal.info

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import com.cytavel.octopus.android.internal.NetworkInfo

/**
 * 默认的网络信息提供者
 * @param context
 */
class DefaultNetworkInfoProvider(context: Context) : BroadcastReceiver() {
    @Suppress("DEPRECATION")
    private val cellularTypes = setOf(
        ConnectivityManager.TYPE_MOBILE,
        ConnectivityManager.TYPE_MOBILE_DUN,
        ConnectivityManager.TYPE_MOBILE_HIPRI,
        ConnectivityManager.TYPE_MOBILE_MMS,
        ConnectivityManager.TYPE_MOBILE_SUPL
    )

    /**
     * Each broadcast swaps in a new immutable NetworkInfo rather than changing the old one, and
     * the volatile field makes the new value visible to readers on other threads.
     */
    @Volatile
    var networkInfo: NetworkInfo = NetworkInfo(NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED)

    init {
        // If there is no sticky broadcast, registerReceiver returns null, and the value stays
        // NETWORK_NOT_CONNECTED until a broadcast is received.
        context.registerReceiver(this, IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"))?.also {
            onReceive(context, it)
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        @Suppress("DEPRECATION")
        val activeNetworkInfo = connectivityManager?.activeNetworkInfo
        @Suppress("DEPRECATION")
        val connectivity = when {
            // A missing or disconnected active network is checked before any type test, so its
            // type is never read.
            activeNetworkInfo == null || !activeNetworkInfo.isConnected ->
                NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED
            activeNetworkInfo.type == ConnectivityManager.TYPE_WIFI ->
                NetworkInfo.Connectivity.NETWORK_WIFI
            activeNetworkInfo.type == ConnectivityManager.TYPE_ETHERNET ->
                NetworkInfo.Connectivity.NETWORK_ETHERNET
            activeNetworkInfo.type == ConnectivityManager.TYPE_BLUETOOTH ->
                NetworkInfo.Connectivity.NETWORK_BLUETOOTH
            // Any of the five mobile variants counts as cellular; any other unmatched type falls
            // through to NETWORK_OTHER.
            cellularTypes.contains(activeNetworkInfo.type) ->
                NetworkInfo.Connectivity.NETWORK_CELLULAR
            else -> NetworkInfo.Connectivity.NETWORK_OTHER
        }

        this.networkInfo = NetworkInfo(connectivity)
    }
}
