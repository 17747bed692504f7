/*
 * Startup task that, after the switch startups, syncs cookies into WebView and, on non-online
 * configs, turns on WebView and X5 debugging. All of it is skipped when the startup WebView switch
 * is on.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context
import android.webkit.WebView

import androidx.compose.runtime.internal.StabilityInferred

import com.rousetime.android_startup.AndroidStartup
import com.zebra.android.common.util.DeviceUtils
import com.zebra.service.webapp.WebAppServiceApi

import unnamed.CookieSyncHelper

@StabilityInferred(parameters = 1)
class DebugWebViewStartUp : AndroidStartup<Any>() {

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Any? {
        // The work runs only while isStartUpWebViewOn is false. Because that value is cached by
        // lazy, a switch change during the process has no effect here.
        if (!DebugWebViewInitializer.isStartUpWebViewOn) {
            CookieSyncHelper.syncCookiesToWebView()
            if (DeviceUtils.getInstance().config.isNotOnline()) {
                enableWebViewDebug()
            }
        }
        return null
    }

    private fun enableWebViewDebug() {
        WebView.setWebContentsDebuggingEnabled(true)
        WebAppServiceApi.getZebraX5Sdk().enableDebug()
    }

    override fun dependenciesByName(): List<String>? {
        return listOf(
            "com.vallenix.android.zebraenglish.startup.anchor.SwitchEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.PrivacyHandlerStartUp",
            "com.vallenix.android.zebraenglish.startup.SwitchStartUp"
        )
    }
}
