package com.zebra.android.service.webApp.config

import com.vallenix.android.arouter.ZConfig
import unnamed.ConfigGateway

interface IWebAppConfig: ZConfig {

    companion object {
        const val PATH = "/IWebAppConfig/IWebAppConfig"
    }

    val webAppApiConfig: ConfigGateway
}

interface IWebAppApiConfig {

    // Opening the app is not blocked by default
    val blockOpenApp: suspend () -> Boolean
        get() = { false }
}
