/*
 * Builds the device section of a RUM payload from DeviceInfo by mapping its device type to the
 * local DeviceType and copying name, model, brand and architecture unchanged.
 */
package com.cytavel.octopus.android.rum.internal.model

import com.cytavel.octopus.android.internal.DeviceInfo

internal data class Device(
    val type: DeviceType,
    val name: String? = null,
    val model: String? = null,
    val brand: String? = null,
    val architecture: String? = null
) {

    companion object {
        fun fromDeviceInfo(deviceInfo: DeviceInfo): Device {
            // This when has no else branch, so a new DeviceInfo.DeviceType member breaks
            // compilation until it is mapped here.
            val deviceType = when (deviceInfo.deviceType) {
                DeviceInfo.DeviceType.MOBILE -> DeviceType.MOBILE
                DeviceInfo.DeviceType.TABLET -> DeviceType.TABLET
                DeviceInfo.DeviceType.TV -> DeviceType.TV
                DeviceInfo.DeviceType.OTHER -> DeviceType.OTHER
            }
            return (Device(
                deviceType,
                deviceInfo.deviceName,
                deviceInfo.deviceModel,
                deviceInfo.deviceBrand,
                deviceInfo.architecture
            ))
        }
    }
}
