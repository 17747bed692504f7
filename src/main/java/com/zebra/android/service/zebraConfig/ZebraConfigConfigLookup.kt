/*
 * Resolves the IZebraConfigConfig registered under its router path, throwing IllegalStateException
 * when nothing is registered, then checks and casts it.
 */
package com.zebra.android.service.zebraConfig

import com.zebra.android.service.zebraConfig.config.IZebraConfigConfig
import unnamed.RouterServiceLocator

internal object ZebraConfigConfigLookup : () -> IZebraConfigConfig {
    override fun invoke(): IZebraConfigConfig {
        val path = "/IZebraConfigConfig/IZebraConfigConfig"
        val config = RouterServiceLocator.findConfig(path)
                ?: throw IllegalStateException("path:$path has no config")
        RouterServiceLocator.checkConfig(config, path)
        // An object of any other type fails here with ClassCastException.
        return config as IZebraConfigConfig
    }
}
