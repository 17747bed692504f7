/*
 * Startup task that initialises the AppsFlyer service on the main thread with the application and
 * the current user id. It runs only after the crash-end anchor, the privacy handler and crash
 * clean startups.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context

import androidx.compose.runtime.internal.StabilityInferred

import com.rousetime.android_startup.AndroidStartup
import com.zebra.biz.launch.AppsFlyerService
import com.zebra.service.account.AccountServiceApi

import unnamed.AppContext

/**
 * 初始化埋点平台appsflyer
 */
@StabilityInferred(parameters = 1)
class AppsFlyerStartUp : AndroidStartup<Any?>() {
    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Any? {
        // When AppsFlyerService.instance is null the init call is skipped, and create still
        // returns null.
        AppsFlyerService.instance?.init(
                AppContext.getApplication(),
                AccountServiceApi.userLogic.getUserId()
        )
        return null
    }

    override fun dependenciesByName(): List<String>? {
        return listOf(
                "com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup",
                "com.vallenix.android.zebraenglish.startup.PrivacyHandlerStartUp",
                "com.vallenix.android.zebraenglish.startup.CrashCleanStartUp"
        )
    }
}
