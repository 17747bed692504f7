/*
 * Gives the raw-resource library its settings. The only live setting is whether high-use resources
 * preload first, read from the remote switch key on each call and false when the switch is unset.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.android.lib.rawRes.config.IRawResConfig
import com.zebra.service.config.ConfigServiceApi

@Route(path = "/IRawResConfig/IRawResConfig")
class RawResConfig : IRawResConfig {
    companion object {
        private const val KEY_HIGH_RAW_RES_CONFIG = "rawRes.preload.highuse"
    }

    override fun init(context: Context?) {

    }

    override fun shouldPreLoadHighUseFirst(): Boolean {
        return ConfigServiceApi.switchManager.getBoolean(KEY_HIGH_RAW_RES_CONFIG, false)
    }

}
