package com.cytavel.octopus.android.internal

/**
 * The device as RUM events describe it, read once by ClientContextProvider.
 */
data class DeviceInfo(
    val deviceName: String,
    val deviceBrand: String,
    val deviceModel: String,
    val deviceType: DeviceType,
    val buildId: String,
    val osName: String,
    val osMajorVersion: String,
    val osVersion: String,
    val architecture: String
) {
    enum class DeviceType { MOBILE, TABLET, TV, OTHER }
}
