package com.zebra.android.common.util

object DeviceConstants {
    /**
     * Computed on the first read of deviceType, then reused for the process.
     */
    private val deviceTypeLazy = lazy { computeDeviceType() }
    
    val deviceType: String @JvmName("deviceTypeValue") get() = deviceTypeLazy.value

    /** The device type that requests report: "pad" on a tablet, else "phone". */
    @JvmStatic
    fun getDeviceType(): String = deviceType

    private fun computeDeviceType(): String = if (DeviceUtils.isPad()) "pad" else "phone"
}
