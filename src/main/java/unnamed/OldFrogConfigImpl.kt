package unnamed

import com.zebra.android.common.util.DeviceUtils

/**
 * The app's settings for the old Frog client (FrogManager): the device information of its event
 * headers under the app's product id; no screen sends its events at once.
 */
class OldFrogConfigImpl : OldFrogConfig {
    /** Uploads to the stats endpoint (FrogUrls.STATS_URL) under the app's product id and user agent. */
    override fun config(): FrogManager.FrogConfig = object : FrogManager.FrogConfig() {
        private val startTime = System.currentTimeMillis()
        override fun getAppId(): String = FrogUrls.STATS_URL
        override fun getAppKey(): String = FrogUrls.STATS_URL
        override fun getEnvironment(): Int = if (DeviceUtils.getInstance().isOnline) 0 else 1
        override fun getStartTime(): Long = startTime
        override fun getProductId(): Int = DeviceUtils.getAppConfig().productId
        override fun getUserAgent(): String = NetworkTools.getUserAgent().orEmpty()
        override fun isDebug(): Boolean = !DeviceUtils.getInstance().isOnline
        override fun isEnabled(): Boolean = true
    }

    override fun extraInfo(): DeviceInfoSource =
        DeviceInfoProvider(AppContext.getApplication(), DeviceUtils.getAppConfig().productId.toString())

    override val forcePostActivities: Collection<String> = emptyList()
}
