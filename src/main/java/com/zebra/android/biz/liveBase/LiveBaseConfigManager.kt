package com.zebra.android.biz.liveBase

import com.zebra.android.biz.liveBase.config.ILiveBaseConfig
import unnamed.ServiceLocator

/**
 * The app's settings for the live-class base module, from its registered config provider.
 */
object LiveBaseConfigManager {
    val liveBaseConfig: Lazy<ILiveBaseConfig> = lazy {
        val instance = ServiceLocator.resolve("/ILiveBaseConfig/ILiveBaseConfig")
            ?: throw IllegalStateException("path:/ILiveBaseConfig/ILiveBaseConfig has no config")
        ServiceLocator.onResolved(instance, "/ILiveBaseConfig/ILiveBaseConfig")
        instance as ILiveBaseConfig
    }
}
