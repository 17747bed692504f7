package com.vallenix.android.zebraenglish.oral.data

import android.app.ActivityManager
import android.content.Context
import unnamed.AppContext

/** What the app tells its servers and pages of the device: its total memory, in MB. */
data class DeviceData(val memory: String?)

object DeviceDataHolder {
    @JvmField
    val deviceDataLazy: Lazy<DeviceData> = lazy {
        val info = ActivityManager.MemoryInfo()
        (AppContext.getContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager)?.getMemoryInfo(info)
        DeviceData(if (info.totalMem > 0) (info.totalMem / (1024 * 1024)).toString() else "")
    }

    val instance: Lazy<DeviceData>
        get() = deviceDataLazy
}
