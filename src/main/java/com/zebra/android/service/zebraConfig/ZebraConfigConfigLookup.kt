package com.zebra.android.service.zebraConfig

import com.zebra.android.service.zebraConfig.config.IZebraConfigConfig
import unnamed.ServiceLocator2

internal object ZebraConfigConfigLookup : () -> IZebraConfigConfig {
    override fun invoke(): IZebraConfigConfig {
        // Must match the @Route path on ZebraConfigConfig; an unregistered path throws rather than
        // returning null.
        val path = "/IZebraConfigConfig/IZebraConfigConfig"
        val config = ServiceLocator2.findConfig(path)
                ?: throw IllegalStateException("path:$path has no config")
        ServiceLocator2.checkConfig(config, path)
        return config as IZebraConfigConfig
    }
}
