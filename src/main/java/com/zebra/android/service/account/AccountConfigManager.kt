/*
 * Gives process-wide access to the IAccountConfig registered under IAccountConfig.PATH, resolving
 * it once on first use.
 */
package com.zebra.android.service.account

import com.zebra.android.service.account.config.IAccountConfig
import unnamed.RouterServiceLocator

object AccountConfigManager {

    /**
     * If nothing is registered, the first read throws, and a later read retries the lookup.
     */
    private val accountConfig by lazy {
        val config = RouterServiceLocator.get(IAccountConfig.PATH)
            ?: throw IllegalStateException("path:/IAccountConfig/IAccountConfig has no config")
        RouterServiceLocator.checkConfig(config, IAccountConfig.PATH)
        config as IAccountConfig
    }

    fun getConfig() = accountConfig
}
