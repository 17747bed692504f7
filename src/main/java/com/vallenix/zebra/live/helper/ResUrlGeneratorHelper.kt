package com.vallenix.zebra.live.helper

import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.network.api.ApiSchema

/**
 * The URLs of the classes' resources: first on the App API host, and after a network failure on the
 * next of the host's CDN hosts, in turn.
 */
object ResUrlGeneratorHelper {

    fun interface UrlGenerator {
        fun getResourceUrl(episodeId: Int, resourceId: String): String
    }

    private var serverIndex = 0

    private fun servers(): List<String> =
        listOf(ApiSchema.getServiceHost()) + (LiveAndroid.getSupports()?.cdnSwitchConfig?.cdnHosts ?: emptyList())

    private fun currentServer(): String {
        val servers = servers()
        return servers[serverIndex % servers.size]
    }

    @JvmStatic
    fun createLectureResUrlGenerator(): UrlGenerator = UrlGenerator { episodeId, resourceId ->
        "${currentServer()}/conan-sky-room/android/liveRooms/$episodeId/resources/$resourceId"
    }

    /**
     * A resource named by id alone, outside any class.
     */
    @JvmStatic
    fun getServiceUrl(resourceId: String): String = "${currentServer()}/conan-sky-room/android/resources/$resourceId"

    @JvmStatic
    fun switchAltServer() {
        serverIndex++
    }
}
