/*
 * Function object that calls DeviceUtils.getDeviceInfo() and discards the result, for use as a
 * deferred action.
 */
package com.vallenix.android.zebraenglish.startup

import unnamed.DeviceUtils

/**
 * 设备信息初始化
 */
internal object DeviceInfoInitAction : () -> Unit {
    override fun invoke() {
        DeviceUtils.getDeviceInfo()
    }
}
