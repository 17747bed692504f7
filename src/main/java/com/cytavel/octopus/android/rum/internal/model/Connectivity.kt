/*
 * Turns a NetworkInfo snapshot into the connectivity section of a RUM payload, which Gson writes
 * with effectiveType under the effective_type key.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.annotations.SerializedName
import com.cytavel.octopus.android.internal.NetworkInfo

internal data class Connectivity(
    val status: Status,
    val interfaces: List<Interface>? = null,
    @SerializedName("effective_type")
    val effectiveType: String? = null
) {

    companion object {

        fun fromNetworkInfo(networkInfo: NetworkInfo): Connectivity {
            // Only NETWORK_NOT_CONNECTED gives NOT_CONNECTED, and every other connectivity value
            // counts as connected.
            val status = when (networkInfo.connectivity) {
                NetworkInfo.Connectivity.NETWORK_NOT_CONNECTED -> Status.NOT_CONNECTED
                else -> Status.CONNECTED
            }
            // A value with no matching interface, such as not connected, gets an empty list rather
            // than null, so interfaces is non-null here while effectiveType stays null.
            val connectivityInterface = when (networkInfo.connectivity) {
                NetworkInfo.Connectivity.NETWORK_WIFI -> listOf(Interface.WIFI)
                NetworkInfo.Connectivity.NETWORK_CELLULAR -> listOf(Interface.CELLULAR)
                NetworkInfo.Connectivity.NETWORK_ETHERNET -> listOf(Interface.ETHERNET)
                NetworkInfo.Connectivity.NETWORK_OTHER -> listOf(Interface.UNKNOWN)
                else -> listOf()
            }
            return (Connectivity(
                status,
                connectivityInterface
            ))
        }
    }
}
