package unnamed

import com.zebra.android.common.util.DeviceUtils

/**
 * The app's Carp settings: in the custom environment Carp uploads to the host the user entered,
 * else to the collector of the environment; events carry no extra params.
 */
class CarpConfigImpl : RequestMetadata {
    private val createdAt = System.currentTimeMillis()

    override fun getTimestamp(): Long = createdAt

    override fun getExtraParams(): Map<String, String> = emptyMap()

    override fun getHosts(): List<String> = listOf(
        customCollectorHost() ?: if (DeviceUtils.isOnlineEnv()) "https://analytics.example" else "http://analytics-test.example"
    )
}
