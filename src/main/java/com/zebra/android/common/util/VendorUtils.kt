package com.zebra.android.common.util

import android.content.pm.PackageManager
import unnamed.AppContextUtils

/**
 * The build's distribution channel ("vendor"), read from the manifest's meta-data "vendor";
 * a build without one is the default channel. The Google Play channel uses the system WebView
 * instead of X5 and reads no hardware serial.
 */
object VendorUtils {

    const val DEFAULT_VENDOR = "default"
    const val GOOGLE_PLAY = "googleplay"

    @JvmStatic
    fun getVendor(): String {
        val context = AppContextUtils.getAppContext()
        val info = try {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
        return info?.metaData?.getString("vendor") ?: DEFAULT_VENDOR
    }

    @JvmStatic
    fun getChannel(): String = getVendor()

    /** True for a channel build, which needs no ANDROID_ID. */
    @JvmStatic
    fun isVendor(): Boolean = getVendor() != DEFAULT_VENDOR

    @JvmStatic
    fun isGooglePlayChannel(): Boolean = getVendor() == GOOGLE_PLAY

    @JvmStatic
    fun isTargetVendor(): Boolean = isGooglePlayChannel()

    @JvmStatic
    fun isX5Disabled(): Boolean = isGooglePlayChannel()

    @JvmStatic
    fun isSerialRestricted(): Boolean = isGooglePlayChannel()

    @JvmStatic
    fun withSerial(): Boolean = !isSerialRestricted()
}
