/*
 * Builds the startup configuration for the main process's startup chain and routes its completion
 * and break callbacks into the companion object. getConfig sets debug logging, an await timeout of
 * 4000, the main-process flag from DeviceUtils and an ordered list of eight anchor class names,
 * then wires both listeners. A completed chain only logs how many cost-time models it recorded. A
 * broken chain throws outside the online environment and is only logged inside it.
 */
package com.vallenix.android.zebraenglish.startup.config

import android.util.Log
import com.rousetime.android_startup.model.LoggerLevel
import com.zebra.android.common.util.DeviceUtils
import unnamed.ArrayUtils
import com.rousetime.android_startup.provider.StartupProviderConfig
import unnamed.StartupCompleteInfo
import unnamed.StartupConfig

class MainStartupProviderConfig : StartupProviderConfig {

    /**
     * The expression body builds a new StartupConfig on every call, so isMainProcess is queried
     * again each time rather than cached.
     */
    override fun getConfig() = StartupConfig.Builder()
        .setLoggerLevel(LoggerLevel.DEBUG)
        .setAwaitTimeout(4000)
        .setIsDebug(true)
        .setMainProcess(DeviceUtils.getInstance().isMainProcess())
        .setListener { completeInfo -> onCompleted(completeInfo) }
        .setAnchorActivituClass(
            ArrayUtils.asList(
                arrayOf(
                    "com.vallenix.android.zebraenglish.startup.anchor.SingularityAnchorStartup",
                    "com.vallenix.android.zebraenglish.startup.anchor.YtkEndAnchorStartup",
                    "com.vallenix.android.zebraenglish.startup.anchor.MMKVEndAnchorStartup",
                    "com.vallenix.android.zebraenglish.startup.anchor.PrivacyEndAnchorStartup",
                    "com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup",
                    "com.vallenix.android.zebraenglish.startup.anchor.LogAndNetworkEndAnchorStartup",
                    "com.vallenix.android.zebraenglish.startup.anchor.SwitchEndAnchorStartup",
                    "com.vallenix.android.zebraenglish.startup.anchor.MainEndAnchorStartUp",
                )
            )
        )
        .setBreakListener { msg -> onBreak(msg) }
        .build()

    companion object {

        // One tag shared by both callbacks, so completion and break lines can be filtered
        // together.
        private const val STARTUP_TRACK = "StartupTrack"

        @JvmStatic
        private fun onCompleted(completeInfo: StartupCompleteInfo) {
            Log.d(
                STARTUP_TRACK,
                "mainStartup onCompleted: ${completeInfo.costTimesModels.size}",
            )
        }

        @JvmStatic
        private fun onBreak(msg : String) {
            // Outside the online environment a broken startup chain fails loudly
            if (DeviceUtils.getInstance().environment.isNotOnline()) {
                throw IllegalStateException(msg)
            }
            // Reached only in the online environment, where a break is reported as an error log
            // without throwing to the caller.
            Log.e(STARTUP_TRACK, "onBreak: $msg")
        }
    }
}
