/*
 * Route-registered ConfigService that serves the shared SwitchManager instance as its switches;
 * its init does nothing.
 */
package com.zebra.service.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.vallenix.android.zebraenglish.switchwrapper.SwitchManager
import unnamed.SwitchConfig

@Route(path = "/config/ConfigService")
class ConfigServiceImpl : ConfigService {

    override val switchManager: SwitchConfig
        get() = SwitchManager.INSTANCE

    override fun init(context: Context?) {
    }

}
