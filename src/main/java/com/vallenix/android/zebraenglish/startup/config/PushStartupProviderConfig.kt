/*
 * Builds the startup configuration for the push startup chain. It uses the same logging, timeout
 * and process settings as the main configuration, but its six anchor class names end at
 * PushEndAnchorStartUp. Its completion callback hands the full StartupCompleteInfo to
 * MomentLogger.logStartup before logging the model count. Its break callback throws outside the
 * online environment and only logs otherwise. Log messages carry a "moment" prefix to tell them
 * apart from the main chain's lines.
 */
package com.vallenix.android.zebraenglish.startup.config

import android.util.Log
import com.vallenix.android.zebraenglish.util.logger.MomentLogger
import com.rousetime.android_startup.model.LoggerLevel
import com.zebra.android.common.util.DeviceUtils
import unnamed.ArrayUtils
import com.rousetime.android_startup.provider.StartupProviderConfig
import unnamed.StartupCompleteInfo
import unnamed.StartupConfig

class PushStartupProviderConfig : StartupProviderConfig {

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
                    "com.vallenix.android.zebraenglish.startup.anchor.PushEndAnchorStartUp",
                )
            )
        )
        .setBreakListener { msg -> onBreak(msg) }
        .build()

    companion object {
        // Same tag string as the main configuration, so both chains' lines appear under one log
        // filter.
        private const val STARTUP_TRACK = "StartupTrack"

        @JvmStatic
        private fun onCompleted(completeInfo: StartupCompleteInfo) {
            // Receives the whole info object, while the debug line below records only the number
            // of cost-time models.
            MomentLogger.logStartup(completeInfo)
            Log.d(
                STARTUP_TRACK,
                "moment onCompleted: ${completeInfo.costTimesModels.size}",
            )
        }

        @JvmStatic
        private fun onBreak(msg : String) {
            // Outside the online environment a broken startup chain fails loudly
            if (DeviceUtils.getInstance().environment.isNotOnline()) {
                throw IllegalStateException(msg)
            }
            Log.e(STARTUP_TRACK, "moment onBreak: $msg")
        }

    }
}
