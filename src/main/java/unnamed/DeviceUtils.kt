package unnamed

import android.os.Build

/** The device as reports name it: this install's device id (GlobalIdProvider) and the model. */
object DeviceUtils {
    class DeviceInfo(val deviceId: String, val model: String)

    @JvmStatic
    fun getDeviceInfo(): DeviceInfo = DeviceInfo(GlobalIdProvider.deviceId.toString(), Build.MODEL)
}
