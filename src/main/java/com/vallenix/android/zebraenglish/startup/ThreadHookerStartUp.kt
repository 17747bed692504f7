/*
 * Reads the thread-hook switch config on the main thread, after SwitchStartUp has initialized the
 * switch manager.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context

import com.vallenix.android.zebraenglish.data.ThreadHookerSwitchConfig
import com.rousetime.android_startup.AndroidStartup
import com.zebra.service.config.ConfigServiceApi

import unnamed.ArrayUtils

class ThreadHookerStartUp : AndroidStartup<Unit>() {
    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context) {
        applyConfig(context)
    }

    /**
     * These dependencies ensure getConfig is called only after the switch manager's init has run.
     */
    override fun dependenciesByName(): List<String> {
        return ArrayUtils.listOf(
            "com.vallenix.android.zebraenglish.startup.anchor.SwitchEndAnchorStartup",
            "com.vallenix.android.zebraenglish.startup.PrivacyHandlerStartUp",
            "com.vallenix.android.zebraenglish.startup.SwitchStartUp"
        )
    }

    private fun applyConfig(context: Context) {
        // getConfig receives a default ThreadHookerSwitchConfig and the class to parse into. The
        // nullable cast accepts a null result, in which case nothing is read.
        val config =
            (ConfigServiceApi.switchManager.getConfig("all.threadHook.config", ThreadHookerSwitchConfig(), ThreadHookerSwitchConfig::class.java)
                    as ThreadHookerSwitchConfig?)

        config?.allowCoreThreadTimeOutHookEnable
    }
}
