/*
 * Outside the online environment, sends log output to the debug window and opens that window when
 * dev tools enable it. In the online environment it does nothing. It runs on the main thread after
 * the crash anchor, privacy handler and crash-cleanup startups.
 */
package com.vallenix.android.zebraenglish.startup

import android.content.Context

import com.vallenix.android.zebraenglish.debugWindow.DebugWindow
import com.rousetime.android_startup.AndroidStartup
import com.zebra.android.common.util.DeviceUtils
import com.zebra.biz.devtools.DevToolsServiceApi

import unnamed.ArrayUtils
import unnamed.DebugWindowLogTree
import unnamed.Logger

class PandoraStartUp : AndroidStartup<Any?>() {

    override fun callCreateOnMainThread(): Boolean {
        return true
    }

    override fun create(context: Context): Any? {
        if (DeviceUtils.getInstance().environment.isNotOnline()) {
            // The log tree is added in every non-online environment, even when the window itself
            // stays closed.
            Logger.addTree(DebugWindowLogTree())
            if (DevToolsServiceApi.debugWindowEnabled()) {
                DebugWindow.toggle()
            }
        }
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
