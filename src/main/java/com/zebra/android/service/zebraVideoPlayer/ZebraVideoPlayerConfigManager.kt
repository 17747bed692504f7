/*
 * Hands out the one video player config registered with the router at
 * IZebraVideoPlayerConfig.PATH, verified once and then cached, so every getConfig call returns the
 * same object.
 */
package com.zebra.android.service.zebraVideoPlayer

import com.zebra.android.service.zebraVideoPlayer.config.IZebraVideoPlayerConfig
import unnamed.RouterServiceLocator

object ZebraVideoPlayerConfigManager {
    // Resolved through the router on first access; fails fast when nothing is registered.
    private val lazyConfig: IZebraVideoPlayerConfig by lazy {
        RouterServiceLocator.lookup<IZebraVideoPlayerConfig>(IZebraVideoPlayerConfig.PATH)
                ?.also { RouterServiceLocator.verify(it, IZebraVideoPlayerConfig.PATH) }
            ?: throw IllegalStateException("path:${IZebraVideoPlayerConfig.PATH} has no config")
    }

    fun getConfig(): IZebraVideoPlayerConfig {
        return lazyConfig
    }
}
