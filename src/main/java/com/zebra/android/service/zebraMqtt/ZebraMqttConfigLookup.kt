package com.zebra.android.service.zebraMqtt

import com.zebra.android.service.zebraMqtt.config.IZebraMqttConfig
import unnamed.ServiceLocator2

internal object ZebraMqttConfigLookup : () -> IZebraMqttConfig {
    override fun invoke(): IZebraMqttConfig {
        val path = "/IZebraMqttConfig/IZebraMqttConfig"
        // Fails fast with the path in the message when no config is registered.
        val config = ServiceLocator2.findConfig(path)
                ?: throw IllegalStateException("path:$path has no config")
        ServiceLocator2.checkConfig(config, path)
        return config as IZebraMqttConfig
    }
}
