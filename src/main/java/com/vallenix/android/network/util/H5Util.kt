/*
 * Builds one default-initialized AppConstants under a lock on first access, registers it with the
 * host change listener, and exposes it as the ServiceHost.
 */
package com.vallenix.android.network.util

import unnamed.AppConstants
import unnamed.NetworkTools
import unnamed.ServiceHost

object H5Util {

    @JvmStatic
    val hostSets: ServiceHost by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val appConstants = AppConstants.Builder()
            .apply { initDefaults() }.build()

        NetworkTools.getHostChangeListener().addHost(appConstants)
        return@lazy appConstants
    }
}
