package com.zebra.android.lib.libRouter

import com.alibaba.android.arouter.launcher.ARouter
import com.zebra.android.lib.libRouter.config.ILibRouterConfig

/** Holds the app's router config, found through ARouter on first use. */
class LibRouterConfigManager(val config: ILibRouterConfig?) {
    fun isHD(): Boolean = config?.isHD ?: false

    companion object {
        @JvmStatic
        val instance: Lazy<LibRouterConfigManager> = lazy {
            LibRouterConfigManager(ARouter.getInstance().navigation(ILibRouterConfig::class.java))
        }
    }
}
