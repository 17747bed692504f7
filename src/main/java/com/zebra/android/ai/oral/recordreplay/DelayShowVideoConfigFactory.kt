/*
 * Reads the delayed show-video transition config from the config service's switch manager under a
 * fixed key, and records the resulting value as an event on every call.
 */
package com.zebra.android.ai.oral.recordreplay

import com.zebra.service.config.ConfigServiceApi
import unnamed.recordEvent

internal object DelayShowVideoConfigFactory : () -> RecordDelayShowVideoTransitionConfig {
    override fun invoke(): RecordDelayShowVideoTransitionConfig =
        (ConfigServiceApi.switchManager.getConfig(
            RecordDelayShowVideoTransitionConfig::class.java,
            RecordDelayShowVideoTransitionConfig(),
            "AIOral.record.delayShowVideoConfig",
        ) ?: RecordDelayShowVideoTransitionConfig()).also {
            recordEvent("delayShowVideoConfig", mapOf("result" to it))
        }
}
