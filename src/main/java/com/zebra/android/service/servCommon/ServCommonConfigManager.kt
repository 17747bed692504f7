/*
 * Gives the common service config, resolved and cast once on first read of config, from the path
 * that ServCommonConfig carries in its @Route annotation.
 */
package com.zebra.android.service.servCommon

import com.zebra.android.service.servCommon.config.IServCommonConfig
import unnamed.ServiceLocator

object ServCommonConfigManager {
    val config: IServCommonConfig
 by lazy {
        val instance = ServiceLocator.resolve("/IServCommonConfig/IServCommonConfig")
            ?: throw IllegalStateException("path:/IServCommonConfig/IServCommonConfig has no config")
        ServiceLocator.onResolved(instance, "/IServCommonConfig/IServCommonConfig")
        // A ClassCastException follows if the object found is not an IServCommonConfig.
        instance as IServCommonConfig
    }
}
