/*
 * Builds a string map from key/value pairs and passes it with the URL to send. In the second
 * overload, extras overwrite keys of the same name from carpInitParams.
 */
package com.vallenix.zebra.live.carp

object CarpUtils {
    fun carp(url: String, vararg extras: Pair<String, String>) {
        send(url, mapOf(*extras))
    }

    fun carp(url: String, carpInitParams: Map<String, String>, vararg extras: Pair<String, String>) {
        val mutableMap = carpInitParams.toMutableMap()
        extras.forEach {
            val key = it.first
            mutableMap[key] = it.second
        }
        send(url, mutableMap)
    }
}
