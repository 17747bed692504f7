/*
 * Keeps a set of listener objects in one lazily created instance per process; changes to the set
 * take the set's lock.
 */
package com.bramenia.android.network.state.observable

import android.content.Context

/**
 * The app's listeners for network changes, one set per process.
 */
class NetworkStateObservable private constructor(private val context: Context) {
    private val observers = LinkedHashSet<Any>()

    fun unregister(listener: Any) {
        synchronized(observers) { observers -= listener }
    }

    companion object {
        @Volatile
        private var instance: NetworkStateObservable? = null

        @JvmStatic
        fun get(context: Context): NetworkStateObservable =
            instance ?: synchronized(this) {
                // Holds only the application context; the second null check keeps racing threads
                // from creating two instances.
                instance ?: NetworkStateObservable(context.applicationContext).also { instance = it }
            }

        @JvmStatic
        fun getInstance(context: Context): NetworkStateObservable = get(context)
    }
}
