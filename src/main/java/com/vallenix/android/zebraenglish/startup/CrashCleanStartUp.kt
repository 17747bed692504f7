/*
 * Startup task that, on the main thread, runs the crash clean helper and then initialises crash
 * clean through CrashCleanServiceApi. It depends on the privacy-end anchor, the privacy handler
 * and CrashReportStartUp, so crash reporting is already set up when the cleaning runs.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context

import com.rousetime.android_startup.AndroidStartup
import com.zebra.service.crash.clean.CrashCleanServiceApi

/**
 * crash的清理
 */
class CrashCleanStartUp : AndroidStartup<Any?>() {
    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Any? {
        CrashCleanServiceApi.crashCleanHelper.clean()
        CrashCleanServiceApi.initCrashClean()
        return null
    }

    override fun dependenciesByName(): List<String>? {
        return listOf("com.vallenix.android.zebraenglish.startup.anchor.PrivacyEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.PrivacyHandlerStartUp",
            "com.vallenix.android.zebraenglish.startup.CrashReportStartUp")
    }
}
