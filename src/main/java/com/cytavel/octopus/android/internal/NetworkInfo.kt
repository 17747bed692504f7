package com.cytavel.octopus.android.internal

/**
 * With no argument the connectivity defaults to NETWORK_NOT_CONNECTED, so a fresh instance reports
 * no connection.
 */
data class NetworkInfo(
    val connectivity: Connectivity = Connectivity.NETWORK_NOT_CONNECTED
) {
    enum class Connectivity {
        /** Device is not connected to the network. */
        NETWORK_NOT_CONNECTED,

        /** Device is connected with Ethernet. */
        NETWORK_ETHERNET,

        /** Device is connected with WiFi. */
        NETWORK_WIFI,

        /** Device is connected with Bluetooth. */
        NETWORK_BLUETOOTH,

        /** Device is connected with cellular data. */
        NETWORK_CELLULAR,

        /** Device is connected to another type of network. */
        NETWORK_OTHER
    }
}
