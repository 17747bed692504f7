/*
 * Fetches the config registered at the MQTT path, throwing IllegalStateException when absent,
 * validates it through checkConfig, and returns it cast to IZebraMqttConfig.
 */
package com.zebra.android.service.zebraMqtt

import com.zebra.android.service.zebraMqtt.config.IZebraMqttConfig
import unnamed.RouterServiceLocator

internal object ZebraMqttConfigLookup : () -> IZebraMqttConfig {
    override fun invoke(): IZebraMqttConfig {
        val path = "/IZebraMqttConfig/IZebraMqttConfig"
        val config = RouterServiceLocator.findConfig(path)
                ?: throw IllegalStateException("path:$path has no config")
        RouterServiceLocator.checkConfig(config, path)
        return config as IZebraMqttConfig
    }
}
