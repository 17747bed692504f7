package com.zebra.android.service.account

import com.zebra.android.service.account.config.IAccountConfig
import unnamed.ServiceLocator2

object AccountConfigManager {

    /**
     * Resolved once on first access. Throws IllegalStateException if nothing is registered under
     * IAccountConfig.PATH.
     */
    private val accountConfig by lazy {
        val config = ServiceLocator2.get(IAccountConfig.PATH)
            ?: throw IllegalStateException("path:/IAccountConfig/IAccountConfig has no config")
        ServiceLocator2.checkConfig(config, IAccountConfig.PATH)
        config as IAccountConfig
    }

    fun getConfig() = accountConfig
}
