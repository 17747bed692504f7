package com.zebra.android.lib.storage

import com.zebra.android.lib.storage.config.IStorageConfig
import unnamed.RouterServiceLocator

object StorageConfigManager {
    private const val PATH = "/IStorageConfig/IStorageConfig"

    /** The app's storage config, found through the router on first use; fails when none is registered. */
    @JvmStatic
    val config: IStorageConfig by lazy {
        RouterServiceLocator.lookup<IStorageConfig>(PATH)
            ?.also { RouterServiceLocator.verify(it, PATH) }
            ?: throw IllegalStateException("path:$PATH has no config")
    }
}
