/*
 * Reads the all.startUpWebViewSwitchKey switch on first access, defaulting to false, and keeps
 * that value for the process.
 */
package com.vallenix.android.zebraenglish.startup

import com.zebra.service.config.ConfigServiceApi

object DebugWebViewInitializer {
    val isStartUpWebViewOn: Boolean by lazy {
        ConfigServiceApi.switchManager.getBoolean("all.startUpWebViewSwitchKey", false)
    }
}
