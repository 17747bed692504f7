package com.zebra.android.ai.oral

import android.os.Build
import org.json.JSONObject

/** The device's make, model and system, as the AI-oral class sends them with its logs and room requests. */
object DeviceInfoHelper {

    @JvmStatic
    val deviceInfoPairs: List<Pair<String, Any?>>
        get() = listOf(
            "device_brand" to Build.BRAND,
            "device_model" to Build.MODEL,
            "os_version" to Build.VERSION.RELEASE,
            "sdk_int" to Build.VERSION.SDK_INT,
        )

    /** The same fields as one JSON text. */
    @JvmStatic
    val deviceInfo: String
        get() = JSONObject(deviceInfoPairs.toMap()).toString()

    fun deviceInfoParams(): Array<Pair<String, Any?>> = deviceInfoPairs.toTypedArray()
}
