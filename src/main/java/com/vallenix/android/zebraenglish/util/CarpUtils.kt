/*
 * Reports events through Carp. Each call builds a CarpEvent for the given URL. It adds version,
 * product, region and device fields and the configured extra params from LogConfigManager, then
 * reports the event with the caller's map.
 */
package com.vallenix.android.zebraenglish.util

import com.bramenia.android.carp.Carp
import com.zebra.android.lib.log.LogConfigManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import unnamed.CarpEvent

/**
 * Uses the receiver string as the event URL; if a key repeats, mapOf keeps the last value.
 */
fun String.sendWithExtras(vararg extras: Pair<String, String>) {
    send(this, mapOf(*extras))
}

fun send(url: String, map: Map<String, String>) {
    // Launched on GlobalScope with the IO dispatcher, so send returns at once and the caller never
    // waits for the report.
    GlobalScope.launch(Dispatchers.IO) {
        val builder = CarpEvent.Builder(url)
        builder.type = 2
        builder.appVersion = LogConfigManager.getConfig().getVersionName()
        builder.productId = LogConfigManager.getConfig().getProductId()
        builder.put("versionCode", LogConfigManager.getConfig().getVersionCode())
        builder.put("biz_region", LogConfigManager.getConfig().getBizRegion())
        builder.put("device-type", LogConfigManager.getConfig().getDeviceType())
        builder.put("romDisplayVersion", LogConfigManager.getConfig().getRomDisplayVersion())
        LogConfigManager.getConfig().carpConfig.getExtraParams().entries.forEach {
            builder.put(it.key, it.value)
        }

        Carp.report(builder.build(map))
    }
}
