/*
 * Startup task that initialises the debug kit through DevToolsServiceApi only when the config is
 * not online; online configs do nothing. It runs on the main thread after the crash-end anchor,
 * the privacy handler and crash clean startups.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context

import com.rousetime.android_startup.AndroidStartup
import com.zebra.android.common.util.DeviceUtils
import com.zebra.biz.devtools.DevToolsServiceApi

import unnamed.AppContext

class DevToolsStartUp : AndroidStartup<Any>() {

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Any? {
        val deviceUtils = DeviceUtils.getInstance()
        if (deviceUtils.config.isNotOnline()) {
            DevToolsServiceApi.initVgoDebugKit(AppContext.getApplication())
        }
        return null
    }

    override fun dependenciesByName(): List<String>? {
        return listOf("com.vallenix.android.zebraenglish.startup.anchor.CrashEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.PrivacyHandlerStartUp",
            "com.vallenix.android.zebraenglish.startup.CrashCleanStartUp")
    }
}
