package unnamed

import com.zebra.android.common.util.DeviceUtils

/**
 * The app's settings for the old Frog client (FrogManager): the device information of its event
 * headers under the app's product id; no screen sends its events at once.
 */
class OldFrogConfigImpl : OldFrogConfig {
    override fun extraInfo(): DeviceInfoSource =
        DeviceInfoProvider(AppContext.getApplication(), DeviceUtils.getAppConfig().productId.toString())

    override val forcePostActivities: Collection<String> = emptyList()
}
