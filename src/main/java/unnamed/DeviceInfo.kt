package unnamed

import android.content.Context

/**
 * The device ids Frog stamps on events.
 */
class DeviceInfo(
    val context: Context,
    val udid: String,
    val topActivityName: String,
    val serverIp: String,
    val oaid: String,
    val android_id: String
) {
    fun deviceId(): String = udid

    fun androidId(): String = android_id
}
