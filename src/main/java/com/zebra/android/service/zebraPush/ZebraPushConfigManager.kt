/*
 * Exposes the push configuration as a Lazy holder. The route lookup, and the onServiceFound
 * notification, run on the first read of config.value.
 */
package com.zebra.android.service.zebraPush

import com.zebra.android.service.zebraPush.config.IZebraPushConfig
import unnamed.RouterServiceLocator

object ZebraPushConfigManager {
    /**
     * Callers must read .value. A missing registration throws IllegalStateException at that point,
     * and the next read tries the lookup again.
     */
    val config : Lazy<IZebraPushConfig> = lazy {
        (RouterServiceLocator.findService<IZebraPushConfig>("/IZebraPushConfig/IZebraPushConfig")
            ?: throw IllegalStateException("path:/IZebraPushConfig/IZebraPushConfig has no config")).also {
            RouterServiceLocator.onServiceFound(it, "/IZebraPushConfig/IZebraPushConfig")
        }
    }
}
