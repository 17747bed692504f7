/*
 * Resolves the web config from the service locator on first read of config, throwing
 * IllegalStateException when the path has no entry.
 */
package com.zebra.android.service.web

import com.zebra.android.service.web.config.IWebConfig
import unnamed.ServiceLocator

object WebConfigManager {
    val config: IWebConfig
 by lazy {
        val instance = ServiceLocator.resolve("/IWebConfig/IWebConfig")
            ?: throw IllegalStateException("path:/IWebConfig/IWebConfig has no config")
        ServiceLocator.onResolved(instance, "/IWebConfig/IWebConfig")
        instance as IWebConfig
    }
}
