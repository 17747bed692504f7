/*
 * Clears WebView preferences and WebView directories once, in the background, for an app that is
 * not a fresh install, runs as a 64-bit process and has the remote switch on.
 * deleteGpuCacheIfNeeded launches on the IO dispatcher and does not wait, so callers cannot see
 * when it finishes. An MMKV flag is the only state kept across runs; once it is set, later calls
 * only log the four gate values.
 */
package com.zebra.android.common.util

import android.content.Context
import android.os.Process
import com.tencent.mmkv.MMKV
import com.zebra.service.config.ConfigServiceApi
import com.zebra.service.upgrade.UpgradeServiceApi
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.AppContextUtils
import unnamed.CookieSyncHelper
import unnamed.TreeLogger
import unnamed.KotlinStringUtils

object Abi64WebViewCompat {

    private val store: MMKV = MMKV.defaultMMKV()


    fun deleteGpuCacheIfNeeded() {
        CoroutineScope(Dispatchers.IO).launch {
            val firstInstall = UpgradeServiceApi.upgradeHelper.isFirstInstall(false)
            val appSupport64Bit = Process.is64Bit()
            val arch64WebViewCleared = store.decodeBool("KEY_ARCH64_WEBVIEW_CLEARED", false)
            val upgradeArm64WebViewCacheABEnabled = ConfigServiceApi.switchManager.isEnabled("upgrade.arm64.webviewcache", false)
            // All four checks must pass; a first install, a 32-bit process, an already-set flag or
            // a switch that is off each skips the cleanup and only logs.
            if (!firstInstall && appSupport64Bit && !arch64WebViewCleared && upgradeArm64WebViewCacheABEnabled) {
                try {
                    val context = AppContextUtils.getAppContext()
                    val sharedPrefs = context
                        .getSharedPreferences("WebViewChromiumPrefs", Context.MODE_PRIVATE)
                    // commit() writes synchronously, so the cleared prefs reach disk before any
                    // directory is removed.
                    sharedPrefs.edit().clear().commit()
                    var allDeleted = true
                    // Delete every WebView-related directory next to the app's files directory
                    val file = context.filesDir?.parent?.let { File(it) }
                    if (file?.exists() == true && file.isDirectory) {
                        // Children of the app data directory, the parent of filesDir, are matched
                        // by a case-insensitive search for "webview" anywhere in their absolute
                        // path.
                        for (child in file.listFiles()) {
                            val absolutePath = child.absolutePath
                            if (!KotlinStringUtils.isNullOrEmpty(absolutePath) &&
                                absolutePath.lowercase(Locale.getDefault()).contains("webview")
                            ) {
                                // deleteRecursively can remove part of a tree and still return
                                // false; one false result keeps the flag unset so the next run
                                // retries.
                                val deleted = child.deleteRecursively()
                                if (!deleted) allDeleted = false
                                TreeLogger.tag("Abi64WebViewCompat")
                                TreeLogger.d("$absolutePath deleteRecursively: $deleted")
                            }
                        }
                    }
                    // Cookies are synced only after the directory sweep.
                    CookieSyncHelper.syncCookiesToWebView()
                    // Written last and only if every directory was deleted, so if any earlier step
                    // throws or a deletion fails, the flag stays false and the whole cleanup runs again next time.
                    if (allDeleted) store.encode("KEY_ARCH64_WEBVIEW_CLEARED", true)
                } catch (e: Exception) {
                    TreeLogger.tag("Abi64WebViewCompat")
                    TreeLogger.tree.error(e, "deleteGPUCacheIfNeeded failed:")
                }
            } else {
                TreeLogger.tag("Abi64WebViewCompat")
                TreeLogger.d("deleteGPUCacheIfNeeded firstInstall:$firstInstall, " +
                            "appSupport64Bit:$appSupport64Bit, arch64WebViewCleared:$arch64WebViewCleared, " +
                            "upgradeArm64WebViewCacheABEnabled:$upgradeArm64WebViewCacheABEnabled"
                )
            }
        }
    }
}
