/*
 * Report sent after a log upload. The requestId, status, error text and log URLs come from the
 * caller. The device id, product id, app version, platform and model are read from global
 * providers each time a report is built.
 */
package com.vallenix.android.zebraenglish.util.logger

import android.os.Build
import com.zensazo.android.common.data.BaseData
import com.zebra.android.common.util.DeviceUtils as AppConfigManager
import unnamed.AppInfo
import unnamed.DeviceUtils
import unnamed.GlobalIdProvider

class LogUploadReport(
    val requestId: Long,
    val status: Int = 0,
    // 失败原因
    val errMsg: String? = null,
    // 日志地址
    val downloadUrls: ArrayList<String>
) : BaseData() {

    private val deviceId: String = GlobalIdProvider.deviceId.toString()
    private val productId =
        AppConfigManager.getAppConfig().productId
    private val appVersion = AppInfo.getPackageInfo2().versionName
    private val platform: String =
        "Android " + Build.VERSION.RELEASE + "(" + Build.VERSION.SDK_INT + ")"
    private val model = DeviceUtils.getDeviceInfo().model
}
