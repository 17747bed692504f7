/*
 * Looks up the privacy configuration once, through RouterServiceLocator by its route path, and
 * returns that same instance from then on; if no implementation is registered, the first access
 * throws IllegalStateException.
 */
package com.zebra.android.service.zebraPrivacy

import com.zebra.android.service.zebraPrivacy.config.IZebraPrivacyConfig
import unnamed.RouterServiceLocator

object ZebraPrivacyConfigManager {

    /**
     * Because this uses Kotlin lazy, the lookup and onServiceFound run only once after a success;
     * if the initializer throws, the next access tries again.
     */
    private val privacyConfig : IZebraPrivacyConfig by lazy  {
        (RouterServiceLocator.findService<IZebraPrivacyConfig>("/IZebraPrivacyConfig/IZebraPrivacyConfig")
            ?: throw IllegalStateException("path:/IZebraPrivacyConfig/IZebraPrivacyConfig has no config")).also {
            RouterServiceLocator.onServiceFound(it, "/IZebraPrivacyConfig/IZebraPrivacyConfig")
        }
    }

    fun getConfig() = privacyConfig
}
