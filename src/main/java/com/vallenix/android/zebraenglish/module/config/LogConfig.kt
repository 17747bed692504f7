/*
 * Supplies the values the logging library asks for through ILogConfig: privacy consent, user,
 * product and device ids, version name and code, the ROM display version and a map of extra tags.
 * Most methods pass straight through to service singletons. The version name and the ROM display
 * version are cached in shared static holders, so each is computed once per process. Reading the
 * ROM version waits on privacy consent: the first call decides, and if consent is still missing it
 * registers a callback that turns reading on later. The three sub-configs are built lazily on
 * first access.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.util.AppUtils
import com.zebra.android.common.util.DeviceConstants
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.common.util.VendorUtils
import com.zebra.android.lib.log.config.ILogConfig
import com.zebra.service.account.AccountServiceApi
import com.zebra.service.privacy.PrivacyServiceApi
import unnamed.AppContext
import unnamed.AppInfo
import unnamed.AppLogger
import unnamed.CarpConfigImpl
import unnamed.ClogConfigImpl
import unnamed.DeviceInfoUtil
import unnamed.GlobalIdProvider
import unnamed.MetricsSource
import unnamed.RequestMetadata
import unnamed.RomInfo
import unnamed.ZLogConfig
import unnamed.ZLogConfigImpl

@Route(path = "/ILogConfig/ILogConfig")
class LogConfig : ILogConfig {
    /**
     * Keys of the map built by getExtensions; changing a string here renames that entry for
     * whoever reads the map.
     */
    companion object {
        private const val KEY_APP_64_SUPPORT = "appSupport64Bit"
        private const val KEY_DEVICE_64_ARCH = "device64Arch"
        private const val KEY_SENTRY_PROGUARD_UUID = "puoguardUuid"
        private const val KEY_DEVICE_TYPE = "device-type"
        private const val KEY_VENDOR = "vendor"
    }

    /**
     * These getters compute their value on each access and store nothing, so getExtensions reads
     * fresh values every call.
     */
    private val proguardUuid: String
        get() = AppUtils.proguardUuid
    private val vendor: String
        get() = VendorUtils.getVendor()
    /**
     * Whether this process runs as 64-bit, which can differ from the device's 64-bit ABI support
     * read just below.
     */
    private val isAppSupport64Bit: Boolean
        get() = Process.is64Bit()
    private val isDevice64Arch: Boolean
        get() = AppUtils.supports64BitAbi()

    /**
     * Each sub-config is created on first access; Kotlin's default lazy is synchronized, so
     * concurrent first reads share one instance.
     */
    override val clogConfig: MetricsSource by lazy { ClogConfigImpl() }
    override val carpConfig: RequestMetadata by lazy { CarpConfigImpl() }
    override val zLogConfig: ZLogConfig by lazy { ZLogConfigImpl() }

    /**
     * Nothing to set up; every value is fetched when it is asked for.
     */
    override fun init(context: Context?) {

    }

    override fun userPrivacyAgreed(): Boolean {
        return PrivacyServiceApi.userPrivacyAgreed()
    }

    override fun waitToPrivacyAgree(runIfDisagree: Boolean, privacyAgreeAction: () -> Unit): Boolean {
        return PrivacyServiceApi.waitToPrivacyAgree(runIfDisagree, privacyAgreeAction)
    }

    override fun getAppContext() = AppContext.getApplication()

    override fun getUserId(): Int {
        return AccountServiceApi.getUserLogic().userId
    }

    override fun getProductId(): Int {
        return DeviceUtils.getInstance().config.productId
    }

    override fun getBizRegion(): String = "CN"

    override fun isOnlineNetEnv(): Boolean {
        return DeviceUtils.getInstance().config.isOnline()
    }

    /**
     * Three states: null means not yet decided, true means reading is allowed, false means waiting
     * for consent. Volatile makes a write from the consent callback visible to later callers on
     * other threads.
     */
    @Volatile
    var enableGetDisplayVersion: Boolean? = null

    override fun getRomDisplayVersion(): String {
        // Decided on the first call only. Without consent, the callback registered with
        // runIfDisagree false flips the flag to true once consent arrives; until then the method
        // returns an empty string.
        if (enableGetDisplayVersion == null) {
            enableGetDisplayVersion = if (userPrivacyAgreed()) {
                true
            } else {
                PrivacyServiceApi.waitToPrivacyAgree(false) { enableGetDisplayVersion = true }
                false
            }
        }
        return when {
            enableGetDisplayVersion == true -> {
                // Cached process-wide; long ROM strings are cut to 60 chars
                if (RomInfo.displayVersion == null) {
                    // Example: a 75-character DISPLAY keeps its first 60 characters plus "..." (63
                    // in all); 60 characters or fewer are kept whole. If reading throws, "unknown"
                    // is cached instead.
                    RomInfo.displayVersion = try {
                        (Build.DISPLAY?.let {
                            it.takeIf {
                                it.length > 60
                            }?.substring(0, 60)?.plus("...")
                        } ?: Build.DISPLAY)
                    } catch (e: Exception) {
                        "unknown"
                    }
                }
                RomInfo.displayVersion
            }
            else -> ""
        }
    }

    override fun getDeviceId(): String {
        return GlobalIdProvider.deviceId.toString()
    }

    override fun getDeviceType(): String {
        return DeviceConstants.getDeviceType()
    }

    @Suppress("DEPRECATION")
    override fun getVersionName(): String {
        // An empty value means not loaded yet. If the package lookup throws, the error is logged
        // and the value stays empty, so the next call tries again.
        if (DeviceInfoUtil.versionName.isEmpty()) {
            try {
                DeviceInfoUtil.versionName = AppInfo.getPackageInfo().versionName
            } catch (e: PackageManager.NameNotFoundException) {
                AppLogger.e(e)
            }
        }

        return DeviceInfoUtil.versionName
    }

    override fun getVersionCode(): String {
        return DeviceInfoUtil.getVersionCode()
    }

    /**
     * Built anew on each call with every value as a string; booleans become "true" or "false".
     */
    override fun getExtensions(): Map<String, String> {
        return mapOf(
            KEY_APP_64_SUPPORT to isAppSupport64Bit.toString(),
            KEY_DEVICE_64_ARCH to isDevice64Arch.toString(),
            KEY_SENTRY_PROGUARD_UUID to proguardUuid,
            KEY_DEVICE_TYPE to getDeviceType(),
            KEY_VENDOR to vendor
        )
    }
}
