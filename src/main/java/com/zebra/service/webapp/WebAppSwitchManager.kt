package com.zebra.service.webapp

import com.zebra.service.config.ConfigServiceApi

/**
 * The web app switches: which containers load through the load lifecycle (load/execute) instead of
 * a plain loadUrl, and whether a pre-rendered page runs its pending actions when shown. Each
 * config is read once, on first use.
 */
object WebAppSwitchManager {

    @JvmField
    val switchConfig = lazy {
        ConfigServiceApi.switchManager.getConfig(
            SwitchWebAppLoadLifecycle7200Config::class.java, null, "webapp.loadLifecycle.7200"
        )
    }

    @JvmField
    val lifecycleConfig = lazy {
        ConfigServiceApi.switchManager.getConfig(
            SwitchWebAppLoadLifecycle7220Config::class.java, null, "webapp.loadLifecycle.7220"
        )
    }

    val loadLifecycleConfig: SwitchWebAppLoadLifecycle7220Config?
        get() = lifecycleConfig.value

    val preRenderEnabled: Boolean by lazy {
        ConfigServiceApi.switchManager.getBoolean("webapp.preRender.enable", false)
    }
}
