/*
 * Registered under IWebAppConfig.PATH, it builds its API config gateway only on first read and
 * reuses that instance afterwards.
 */
package com.zebra.android.service.webApp.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import unnamed.ConfigGateway

@Route(path = IWebAppConfig.PATH)
class WebAppConfig : IWebAppConfig {

    override val webAppApiConfig: ConfigGateway by lazy {
        WebAppApiConfig()
    }

    override fun init(context: Context?) {

    }
}
