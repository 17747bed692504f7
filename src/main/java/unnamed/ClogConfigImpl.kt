package unnamed

import com.zebra.android.common.util.DeviceUtils

/**
 * The app's common log settings: in the custom environment the logs go to the host the user
 * entered, else to the collector of the environment.
 */
class ClogConfigImpl : MetricsSource {
    private val createdAt = System.currentTimeMillis()

    override fun getStartTime(): Long = createdAt

    override fun getAttributes(): Map<String, String> = emptyMap()

    override fun getHosts(): List<String> = listOf(
        customCollectorHost() ?: if (DeviceUtils.isOnlineEnv()) "https://analytics.example" else "http://analytics-test.example"
    )
}
