/*
 * Supplies the Frog SDK with the signed-in user, the app's product and version, the device's ids,
 * memory, storage and uptime. Almost every value is recomputed on each access. The two device ids
 * are withheld until the user accepts the privacy agreement.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import com.zebra.android.common.util.AndroidIdHelper
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.common.util.VendorUtils
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.privacy.PrivacyServiceApi

/**
 * The app's settings for the new Frog SDK (FrogConfig.getNewFrogConfig): the signed-in user, the
 * app's product and channel, the device's ids (only after the privacy agreement), memory and storage.
 */
class NewFrogConfigImpl : FrogDeviceInfoProvider {
    override val userId: Long get() = AccountServiceApi.getUserLogic().getUserId().toLong()
    override val productId: Int get() = DeviceUtils.getAppConfig().productId
    override val osVersion: String get() = VendorUtils.getVendor()
    /**
     * Before the agreement deviceId is an empty string while androidId is null, so readers must
     * handle both kinds of absence.
     */
    override val deviceId: String
        get() = if (PrivacyServiceApi.userPrivacyAgreed()) AndroidIdHelper.encodedAndroidId else ""
    override val oaid: String? get() = null
    override val androidId: String?
        get() = if (PrivacyServiceApi.userPrivacyAgreed()) AndroidIdHelper.androidIdValue else null
    /**
     * Null when the service is not an ActivityManager; otherwise a new MemoryInfo is filled on
     * every read.
     */
    override val memoryInfo: ActivityManager.MemoryInfo?
        get() = (AppContext.getApplication().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)
            ?.let { manager -> ActivityManager.MemoryInfo().also { manager.getMemoryInfo(it) } }

    override fun isOnline(): Boolean = DeviceUtils.getAppConfig().isOnline()

    override fun isEmulator(): Boolean = DeviceUtils.isEmulator()

    /**
     * Both storage figures come from StatFs on the data partition, in bytes.
     */
    override fun getAvailableStorage(): Long = StatFs(Environment.getDataDirectory().path).availableBytes

    override fun getTotalStorage(): Long = StatFs(Environment.getDataDirectory().path).totalBytes

    override fun getExtraInfo(): List<FrogInterceptor> = emptyList()

    /**
     * Missing package info gives an empty version name.
     */
    override fun getVersionName(): String = AppInfo.getPackageInfo()?.versionName.orEmpty()

    /**
     * Milliseconds since boot, counting deep sleep, not the wall-clock time of the boot.
     */
    override fun getBootTime(): Long = SystemClock.elapsedRealtime()
}
