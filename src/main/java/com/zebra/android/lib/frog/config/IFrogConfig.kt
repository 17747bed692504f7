package com.zebra.android.lib.frog.config

import com.alibaba.android.arouter.facade.template.IProvider
import unnamed.FrogDeviceInfoProvider
import unnamed.FrogHosts
import unnamed.OldFrogConfig

/**
 * What the app tells the Frog event library (registered as /IFrogConfig/IFrogConfig): its hosts,
 * user, device and the settings of the old and the new Frog client.
 */
interface IFrogConfig : IProvider {
    fun getBizRegion(): String
    fun getDeviceType(): String
    fun getFrogHosts(): FrogHosts
    fun getUserId(): Int
    fun getWithSerial(): Boolean
    fun isLargeScreen(): Boolean
    fun getOldFrogConfig(): OldFrogConfig
    fun getNewFrogConfig(): FrogDeviceInfoProvider
}
