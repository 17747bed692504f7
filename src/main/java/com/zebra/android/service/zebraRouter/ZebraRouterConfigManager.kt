/*
 * Holds the router configuration lookup in a Lazy, so route resolution and onServiceFound happen
 * on the first read of config.value.
 */
package com.zebra.android.service.zebraRouter

import com.zebra.android.service.zebraRouter.config.IZebraRouterConfig
import unnamed.RouterServiceLocator

object ZebraRouterConfigManager {
    /**
     * Kotlin lazy is synchronized by default. Concurrent first reads therefore do one lookup, and
     * a failed lookup is tried again on the next read.
     */
    val config : Lazy<IZebraRouterConfig> = lazy {
        (RouterServiceLocator.findService<IZebraRouterConfig>("/IZebraRouterConfig/IZebraRouterConfig")
            ?: throw IllegalStateException("path:/IZebraRouterConfig/IZebraRouterConfig has no config")).also {
            RouterServiceLocator.onServiceFound(it, "/IZebraRouterConfig/IZebraRouterConfig")
        }
    }
}
