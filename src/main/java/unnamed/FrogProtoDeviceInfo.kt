/*
 * Collects device and app facts for FrogProto reports. Ids and IMEI come from constructor
 * defaults, hardware and OS fields from Build, and screen size from the default display's real
 * metrics. The second init block registers listeners on NetworkStateObservable, passing this
 * instance to them, when appVersion is null and network is unset.
 */
package unnamed

import android.app.Application
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import android.util.DisplayMetrics
import android.view.WindowManager
import com.bramenia.android.frog.proto.FrogProto
import com.bramenia.android.network.state.observable.NetworkStateObservable
import java.util.Locale
import kotlin.math.sqrt

class FrogProtoDeviceInfo(
    val application: Application,
    val deviceId: String = PrivacyAwareDeviceUtils.getDeviceId(application).toString(),
    var appVersion: String? = null,
    val imei: String = if (!PrivacyAwareDeviceUtils.imeiDisabled) {
        /**
         * Reading deviceId can throw, for example without phone-state permission; any exception
         * yields an empty IMEI.
         */
        try {
            val telephonyManager = application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            telephonyManager.deviceId
        } catch (e: Exception) {
            ""
        }
    } else "",
    val oaid: String = "",
    val androidId: String = ""
) {
    val platformType = FrogProto.PlatformType.ANDROID
    val model: String = Build.MODEL
    val manufacturer: String = Build.MANUFACTURER
    val osName: String = "Android"
    val osVersion: String = Build.VERSION.RELEASE
    val screenDimen: ScreenDimen

    init {
        val windowManager = application.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val realMetrics = DisplayMetrics()
        display.getRealMetrics(realMetrics)
        val width = realMetrics.widthPixels.toDouble()
        val height = realMetrics.heightPixels.toDouble()
        // Physical size is pixels over dpi; e.g. 1080x2340 at 400 dpi gives 2.7 by 5.85 inches, so
        // a diagonal near 6.44.
        val widthInches: Double = width / realMetrics.xdpi
        val heightInches: Double = height / realMetrics.ydpi
        screenDimen = ScreenDimen(width, height, sqrt(widthInches * widthInches + heightInches * heightInches))
    }

    val language: String = Locale.getDefault().language
    var network: FrogProto.Net? = null

    private var versionWatcher: SimOperatorNetworkListener? = null
    private var networkWatcher: NetworkTypeListener? = null

    // Runs after network is initialised to null, so the network listener is always registered; the
    // version listener is registered only when no appVersion was passed.
    init {
        if (appVersion == null) {
            val watcher = SimOperatorNetworkListener(this)
            NetworkStateObservable.getInstance(application).addObserver(watcher)
            versionWatcher = watcher
        }

        if (network == null) {
            val watcher = NetworkTypeListener(this)
            NetworkStateObservable.getInstance(application).addObserver(watcher)
            networkWatcher = watcher
        }
    }

    data class ScreenDimen(
        val widthInPixel: Double = 0.0,
        val heightInPixel: Double = 0.0,
        val diagonalLengthInInch: Double = 0.0
    )
}
