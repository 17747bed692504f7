/*
 * Groups app-wide helpers: a lazily loaded ProGuard UUID read from an asset, and a 64-bit ABI
 * check.
 */
package com.vallenix.android.zebraenglish.util

import android.os.Build
import java.io.InputStream
import java.util.Properties
import unnamed.AppContext
import unnamed.LogFactory
import unnamed.LogTag

object AppUtils {

    /**
     * Computed once on first access; a missing asset or load error is logged and leaves the empty
     * string.
     */
    val proguardUuid: String by lazy {
        var uuid: String? = ""
        var inputStream: InputStream? = null
        try {
            inputStream = AppContext.h().assets.open("sentry-debug-meta.properties")
            val properties = Properties()
            properties.load(inputStream)
            uuid = properties.getProperty("io.sentry.ProguardUuids")
        } catch (e: Exception) {
            LogFactory.createBizTree(LogTag("AppUtils")).i(e)
        } finally {
            inputStream?.close()
        }
        // Properties.getProperty gives null for an absent key, which falls back to empty here.
        uuid ?: ""
    }


    fun supports64BitAbi(): Boolean {
        return Build.SUPPORTED_64_BIT_ABIS.isNotEmpty()
    }
}
