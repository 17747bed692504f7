/*
 * Initializes the Frog SDK from the app's Frog configuration on the main thread, once the crash
 * and privacy startups have finished. A local function reads the config and routes SDK logging
 * through FrogSdkLogger with debug and verbose output off. It then logs the init parameters and
 * calls Frog.initialize. Next it registers interceptors against Frog.runtime, and finally, when
 * memory info exists, it logs memory figures as events. The interceptor step depends on initialize
 * having populated the runtime.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import android.util.Log

import com.rousetime.android_startup.AndroidStartup
import com.bramenia.android.frog.Frog
import com.bramenia.android.frog.utils.FrogDebugLogger
import com.zebra.android.lib.frog.FrogConfigManager
import com.vallenix.android.zebraenglish.frog.FrogEventLogger

import unnamed.AppContext
import unnamed.DeviceInfo
import unnamed.FrogInterceptors
import unnamed.FrogSettings
import unnamed.FrogSdkLogger
import unnamed.FrogUrls
import unnamed.NewFrogConfigAdapter
import unnamed.OnlineFrogUrls
import unnamed.TimestampPair
import unnamed.ArrayUtils
import unnamed.FrogLogKt

class NewFrogStartUp : AndroidStartup<Any?>() {

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Any? {
        val appContext = AppContext.getApplication()

        fun initNewFrogSdk() {
            val config = FrogConfigManager.getInstance().getNewFrogConfig()

            val frogLogger = FrogSdkLogger()
            FrogDebugLogger.debugEnabled = false
            FrogDebugLogger.verboseEnabled = false
            FrogDebugLogger.listener = null
            FrogDebugLogger.logger = frogLogger

            val configAdapter = NewFrogConfigAdapter(config)
            // The lambda captures config, so each call reads config.userId again instead of fixing
            // one value at init time.
            val userIdGetter: () -> Int = { config.userId.toInt() }

            Log.d(
                "NewFrog",
                "init: " +
                    ("productId:" + config.productId + ", ") +
                    ("isOnline:" + config.isOnline() + ", ") +
                    ("vendor:" + config.osVersion + ", ") +
                    ("forceVerify:" + config.isEmulator() + ", ") +
                    ("userId:" + userIdGetter() + ", ") +
                    ("deviceType:" + FrogConfigManager.getInstance().getDeviceType() + ", ")
            )

            // On an emulator, verification is forced twice: once through the flag and once through
            // enableForceVerify.
            Frog.forceVerify = config.isEmulator()
            if (config.isEmulator()) {
                Frog.enableForceVerify()
            }
            // The key and online flag depend on different conditions than the host. For example,
            // on an emulator with isOnline true, the test key and online=false are passed.
            // FrogSettings still gets OnlineFrogUrls.frogHost, because that choice checks isOnline
            // alone.
            Frog.initialize(
                appContext,
                configAdapter,
                if (config.isEmulator() || !config.isOnline()) "YOUR_FROG_TEST_APP_KEY" else "YOUR_FROG_ONLINE_APP_KEY",
                if (config.isEmulator()) false else config.isOnline(),
                userIdGetter,
                config.productId,
                config.osVersion,
                DeviceInfo(
                    context = appContext,
                    udid = config.deviceId,
                    topActivityName = "",
                    serverIp = "",
                    oaid = config.oaid ?: "",
                    android_id = config.androidId ?: ""
                ),
                if (config.isOnline()) FrogSettings(OnlineFrogUrls.frogHost, 0) else FrogSettings(FrogUrls.frogHost, 0),
                TimestampPair(config::getAvailableStorage, config::getTotalStorage)
            )

            // Registers each interceptor with the running Frog instance.
            for (interceptor in FrogInterceptors.defaults + FrogConfigManager.getInstance().getNewFrogConfig().getExtraInfo()) {
                // The runtime is read again on each pass. If initialize left it null, every
                // interceptor is skipped and a failure is logged; nothing is thrown.
                val runtime = Frog.runtime
                val added = if (runtime != null) {
                    // Under the runtime's lock, the interceptor list is replaced with a new list
                    // holding the old items plus this one. Outside the main process nothing is
                    // added and only a log line is written.
                    synchronized(runtime) {
                        if (!runtime.isMainProcess) {
                            FrogDebugLogger.log("Add interceptor failed! Please call this method in main process.", null)
                        } else {
                            runtime.interceptors = runtime.interceptors + interceptor
                        }
                    }
                    // Unit means a runtime existed, even if the main-process check refused the
                    // add. So the not-initialized message below appears only when the runtime is
                    // null.
                    Unit
                } else {
                    null
                }
                if (added == null) {
                    FrogDebugLogger.log("Add interceptor failed! Frog has not initialized.", null)
                }
            }

            // Without memory info, neither startup event is logged. With it, the same total and
            // available memory pair goes to both the event and the tracked URL.
            val memoryInfo = config.memoryInfo
            memoryInfo?.let {
                FrogEventLogger.logEvent("/event/conanapp/enter", "totalmemory" to it.totalMem, "availablememory" to it.availMem)
                FrogLogKt.trackUrl("/start/conanapp/enter", 9473L, "totalmemory" to it.totalMem, "availablememory" to it.availMem)
            }
        }


        initNewFrogSdk()
        return null
    }


    override fun dependenciesByName(): MutableList<String>? {
        return ArrayUtils.listOf(
            "com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.PrivacyHandlerStartUp",
            "com.vallenix.android.zebraenglish.startup.CrashCleanStartUp"
        )
    }

}
