package unnamed

import android.content.Context

/**
 * What the Frog SDK stamps on every event about the app, the device and its network, and the
 * environment it reports to. NewFrogConfigAdapter reads them from the app.
 */
interface FrogConfig {
    val context: Context
    val isOnline: Boolean
    val platformType: Int
    val platformCode: Int
    val clientType: Int
    val clientVersion: String?
    val channel: String?
    val deviceModel: String?
    val osVersion: String?
    val networkInfo: NetworkInfo
    val screenWidth: Int
    val screenHeight: Int
    val screenDensity: Float
    val manufacturer: String?
    val brand: String?

    /** Listeners the SDK registered for network changes, removed when it is disposed. */
    val onlineConfigLogic: Any?
    val intervalUploadLogic: Any?

    data class NetworkInfo(val networkType: Int, val carrier: String?, val networkName: String?)
}
