/*
 * Operating system section of the payload, filled directly from DeviceInfo's name, version and
 * major version, with versionMajor written as version_major.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.google.gson.annotations.SerializedName
import com.cytavel.octopus.android.internal.DeviceInfo

internal data class Os (
    val name: String,
    val version: String,
    @SerializedName("version_major")
    val versionMajor: String
) {

    companion object {
        fun fromDeviceInfo(deviceInfo: DeviceInfo): Os {
            return (Os(deviceInfo.osName, deviceInfo.osVersion, deviceInfo.osMajorVersion))
        }
    }
}
