package com.vallenix.android.zebraenglish.api

/**
 * What the app reports to the server about an MQTT message it received: the message, its business
 * type and action, the device and user, and whether it came too late to act on.
 */
data class MqttReportData(
    val uuid: String,
    val bizType: Int,
    val action: Int,
    val deviceId: String,
    val uid: String?,
    val topic: String,
    val retryCount: Int = 0,
    val expired: Boolean = false,
)
