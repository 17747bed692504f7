/*
 * Resolves the upgrade config lazily on first access. It looks up the routed config by path,
 * throws IllegalStateException if none is registered, prepares it, then casts it to the interface.
 */
package com.zebra.android.service.zebraUpgrade

import com.zebra.android.service.zebraUpgrade.config.IZebraUpgradeConfig
import unnamed.RouterServiceLocator

object ZebraUpgradeConfigManager {
    val config: IZebraUpgradeConfig by lazy {
        val config = RouterServiceLocator.findConfig(IZebraUpgradeConfig.PATH)
            ?: throw IllegalStateException("path:${IZebraUpgradeConfig.PATH} has no config")
        RouterServiceLocator.prepareConfig(config, IZebraUpgradeConfig.PATH)
        config as IZebraUpgradeConfig
    }
}
