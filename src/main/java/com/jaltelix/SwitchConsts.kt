/*
 * Holds web app feature switches, each a lazy Boolean read from the config switch manager with
 * false as the fallback. Each value is fetched on first access through .value and then cached for
 * the process.
 */
package com.jaltelix

import com.zebra.service.config.ConfigServiceApi

/**
 * desc   : webApp开关
 */
object SwitchConsts {

    /**
     * 是否启用 x5 Init Clog
     */
    @JvmField
    val enableX5InitClogSwitch = lazy {
        // The switch keeps its first value, so a later config change is not seen until the process
        // restarts.
        ConfigServiceApi.switchManager.getBoolean("webapp.enable.X5InitClog_7.21.0", false)
    }

    /**
     * 所有url均可使用x5
     */
    @JvmField
    val allUrlCanUseX5Switch = lazy {
        ConfigServiceApi.switchManager.getBoolean("webapp.allUrlCanUseX5", false)
    }

    /**
     * 是否使用合并的webApp
     */
    @JvmField
    val useCombineWebAppSwitch = lazy {
        ConfigServiceApi.switchManager.getBoolean("webapp.useCombineWebApp", false)
    }

    /**
     * 合并模式下是否使用x5
     */
    @JvmField
    val useX5InCombineSwitch = lazy {
        ConfigServiceApi.switchManager.getBoolean("webapp.useX5InCombine", false)
    }

}
