package com.zebra.android.service.zebraPrivacy

import com.zebra.android.service.zebraPrivacy.config.IZebraPrivacyConfig
import unnamed.ServiceLocator2

object ZebraPrivacyConfigManager {

    private val privacyConfig : IZebraPrivacyConfig by lazy  {
        (ServiceLocator2.findService<IZebraPrivacyConfig>("/IZebraPrivacyConfig/IZebraPrivacyConfig")
            ?: throw IllegalStateException("path:/IZebraPrivacyConfig/IZebraPrivacyConfig has no config")).also {
            ServiceLocator2.onServiceFound(it, "/IZebraPrivacyConfig/IZebraPrivacyConfig")
        }
    }

    fun getConfig() = privacyConfig
}
