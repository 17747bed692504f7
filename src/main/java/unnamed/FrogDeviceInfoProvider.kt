package unnamed

import android.app.ActivityManager

/**
 * What the app tells the new Frog SDK (IFrogConfig.getNewFrogConfig): who and where the user is,
 * the environment and the device's state.
 */
interface FrogDeviceInfoProvider {
    val userId: Long
    val productId: Int
    /** The app's vendor (channel). */
    val osVersion: String
    val deviceId: String
    val oaid: String?
    val androidId: String?
    val memoryInfo: ActivityManager.MemoryInfo?

    fun isOnline(): Boolean

    fun isEmulator(): Boolean

    fun getAvailableStorage(): Long

    fun getTotalStorage(): Long

    fun getExtraInfo(): List<FrogInterceptor>

    fun getVersionName(): String

    /** Milliseconds since boot. */
    fun getBootTime(): Long
}
