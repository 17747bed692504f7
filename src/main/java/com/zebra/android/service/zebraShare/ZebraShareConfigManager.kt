/*
 * Resolves the share configuration lazily through RouterServiceLocator and returns the cached
 * instance. A missing registration throws IllegalStateException on the first getConfig call.
 */
package com.zebra.android.service.zebraShare

import com.zebra.android.service.zebraShare.config.IZebraShareConfig
import unnamed.RouterServiceLocator

object ZebraShareConfigManager {
    /**
     * The lookup and onServiceFound run together, once, on the first successful access. After a
     * thrown lookup, the next access tries again.
     */
    private val shareConfig : IZebraShareConfig by lazy  {
        (RouterServiceLocator.findService<IZebraShareConfig>("/IZebraShareConfig/IZebraShareConfig")
            ?: throw IllegalStateException("path:/IZebraShareConfig/IZebraShareConfig has no config")).also {
            RouterServiceLocator.onServiceFound(it, "/IZebraShareConfig/IZebraShareConfig")
        }
    }

    fun getConfig() = shareConfig
}
