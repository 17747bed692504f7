package com.cytavel.octopus.android.internal

import okhttp3.OkHttpClient
import unnamed.OctopusConfig

/**
 * Where and how DefaultRawEventReceiver sends its batches.
 */
internal class UploadConfig(
    val siteHolder: OctopusConfig,
    val client: OkHttpClient,
    val deviceInfo: DeviceInfo
) {
    val userAgent: String
        get() = UserAgentFunction(this).invoke().orEmpty()
}
