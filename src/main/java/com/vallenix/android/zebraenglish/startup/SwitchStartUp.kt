/*
 * Initializes the switch manager from ConfigServiceApi with the application context, on the main
 * thread.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context

import com.rousetime.android_startup.AndroidStartup
import com.zebra.service.config.ConfigServiceApi

import unnamed.ArrayUtils
import unnamed.AppContext

class SwitchStartUp : AndroidStartup<Any?>() {

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Any? {
        ConfigServiceApi.switchManager.init(AppContext.getApplication())
        return null
    }

    override fun dependenciesByName(): MutableList<String>? {
        // Listing NetworkStartUp orders this startup after the host config has been published.
        // ThreadHookerStartUp in turn waits on this class.
        return ArrayUtils.listOf(
            "com.vallenix.android.zebraenglish.startup.anchor.LogAndNetworkEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.PrivacyHandlerStartUp",
            "com.vallenix.android.zebraenglish.startup.NetworkStartUp"
        )
    }

}
