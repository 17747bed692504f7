/*
 * Resolves the media player config from its router path, which must match the @Route on
 * ZebraMediaPlayerConfig or the lookup fails.
 */
package com.zebra.android.service.zebraMediaPlayer

import com.zebra.android.service.zebraMediaPlayer.config.IZebraMediaPlayerConfig
import unnamed.RouterServiceLocator

internal object ZebraMediaPlayerConfigLookup : () -> IZebraMediaPlayerConfig {
    override fun invoke(): IZebraMediaPlayerConfig {
        val path = "/IZebraMediaPlayerConfig/IZebraMediaPlayerConfig"
        // A missing registration raises IllegalStateException naming the path.
        val config = RouterServiceLocator.findConfig(path)
                ?: throw IllegalStateException("path:$path has no config")
        RouterServiceLocator.checkConfig(config, path)
        return config as IZebraMediaPlayerConfig
    }
}
