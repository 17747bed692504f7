package com.zebra.android.lib.videoCache

import com.zebra.android.lib.videoCache.config.IVideoCacheConfig
import unnamed.RouterServiceLocator

object VideoCacheConfigManager {
    // Resolved through the router on first access; fails fast when nothing is registered.
    @JvmField
    val configDelegate: Lazy<IVideoCacheConfig> = lazy {
        RouterServiceLocator.lookup<IVideoCacheConfig>(IVideoCacheConfig.PATH)
            ?: throw IllegalStateException("path:${IVideoCacheConfig.PATH} has no config")
    }

    val config: Lazy<IVideoCacheConfig>
        get() = configDelegate
}
