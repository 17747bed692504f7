/*
 * Lazily resolves the web-app config under IWebAppConfig.PATH, the same constant WebAppConfig's
 * route uses, so the two paths cannot drift apart.
 */
package com.zebra.android.service.webApp

import com.zebra.android.service.webApp.config.IWebAppConfig
import unnamed.ServiceLocator

object WebAppConfigManager {
    val config: IWebAppConfig
 by lazy {
        val instance = ServiceLocator.resolve(IWebAppConfig.PATH)
            ?: throw IllegalStateException("path:${IWebAppConfig.PATH} has no config")
        ServiceLocator.onResolved(instance, IWebAppConfig.PATH)
        instance as IWebAppConfig
    }
}
