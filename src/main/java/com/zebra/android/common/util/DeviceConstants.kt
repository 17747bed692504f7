package com.zebra.android.common.util

object DeviceConstants {
    /**
     * Computed on the first read of deviceType, then reused for the process.
     */
    private val deviceTypeLazy = lazy { computeDeviceType() }
    
    val deviceType: String get() = deviceTypeLazy.value
}
