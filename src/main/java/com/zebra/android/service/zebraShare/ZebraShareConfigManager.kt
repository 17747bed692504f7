package com.zebra.android.service.zebraShare

import com.zebra.android.service.zebraShare.config.IZebraShareConfig
import unnamed.ServiceLocator2

object ZebraShareConfigManager {
    private val shareConfig : IZebraShareConfig by lazy  {
        (ServiceLocator2.findService<IZebraShareConfig>("/IZebraShareConfig/IZebraShareConfig")
            ?: throw IllegalStateException("path:/IZebraShareConfig/IZebraShareConfig has no config")).also {
            ServiceLocator2.onServiceFound(it, "/IZebraShareConfig/IZebraShareConfig")
        }
    }

    fun getConfig() = shareConfig
}
