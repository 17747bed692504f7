/*
 * Adapts a FrogDeviceInfoProvider to FrogConfig for the Frog SDK, adding screen and network facts
 * read from Android. Build fields, the platform and the context are read once at construction.
 * Getters backed by the provider, the display metrics or the connectivity service are read again
 * on each access.
 */
package unnamed

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.telephony.TelephonyManager
import com.bramenia.android.frog.proto.FrogProto

/**
 * The app's Frog settings (FrogDeviceInfoProvider) as the Frog SDK reads them, with the device's
 * screen and network read from the system.
 */
class NewFrogConfigAdapter(private val config: FrogDeviceInfoProvider) : FrogConfig {
    /**
     * The application context is taken once, and the screen and network getters below read through
     * it.
     */
    override val context: Context = AppContext.getApplication()
    override val isOnline: Boolean get() = config.isOnline()
    override val platformType: Int = FrogProto.PlatformType.ANDROID.number
    override val platformCode: Int = Build.VERSION.SDK_INT
    override val clientType: Int get() = config.productId
    override val clientVersion: String get() = config.getVersionName()
    override val channel: String get() = config.osVersion
    override val deviceModel: String? = Build.MODEL
    override val osVersion: String? = Build.VERSION.RELEASE
    override val manufacturer: String? = Build.MANUFACTURER
    override val brand: String? = Build.BRAND
    /**
     * Each read takes the current display metrics.
     */
    override val screenWidth: Int get() = context.resources.displayMetrics.widthPixels
    override val screenHeight: Int get() = context.resources.displayMetrics.heightPixels
    override val screenDensity: Float get() = context.resources.displayMetrics.density
    override val onlineConfigLogic: Any? = null
    override val intervalUploadLogic: Any? = null

    /**
     * activeNetworkInfo and the network type constants are deprecated platform APIs.
     */
    @Suppress("DEPRECATION")
    override val networkInfo: FrogConfig.NetworkInfo
        get() {
            val active = (context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager)?.activeNetworkInfo
            val net = when {
                // A missing or unconnected network counts as offline before any type check. A
                // cellular network matches neither later branch, so it reports NET_UNKNOWN.
                active == null || !active.isConnected -> FrogProto.Net.NET_OFFLINE
                active.type == ConnectivityManager.TYPE_WIFI -> FrogProto.Net.NET_WIFI
                active.type == ConnectivityManager.TYPE_ETHERNET -> FrogProto.Net.NET_ETHERNET
                else -> FrogProto.Net.NET_UNKNOWN
            }
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            // Without a telephony service the operator is null, and with no active network the
            // type name is null too.
            return FrogConfig.NetworkInfo(net.number, telephony?.networkOperator, active?.typeName)
        }
}
