package com.zebra.android.lib.log.config

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.MetricsSource
import unnamed.RequestMetadata
import unnamed.ZLogConfig

/**
 * What the app tells the log library (registered as /ILogConfig/ILogConfig): the log uploads'
 * settings, the privacy gate and what each log line carries about the app and device.
 */
interface ILogConfig : IProvider {
    val clogConfig: MetricsSource
    val carpConfig: RequestMetadata
    val zLogConfig: ZLogConfig
    fun userPrivacyAgreed(): Boolean
    fun waitToPrivacyAgree(runIfDisagree: Boolean, privacyAgreeAction: () -> Unit): Boolean
    fun getAppContext(): Application
    fun getUserId(): Int
    fun getProductId(): Int
    fun getBizRegion(): String
    fun isOnlineNetEnv(): Boolean
    fun getRomDisplayVersion(): String
    fun getDeviceId(): String
    fun getDeviceType(): String
    fun getVersionName(): String
    fun getVersionCode(): String
    fun getExtensions(): Map<String, String>
}
