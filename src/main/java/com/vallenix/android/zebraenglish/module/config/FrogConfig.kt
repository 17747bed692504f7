/*
 * Routed provider of analytics config values. The region and the init step are fixed. Device type,
 * user id, the serial flag and screen size are read fresh on every call. The host, old-config and
 * new-config objects are each built lazily on first use and reused after that.
 */
package com.vallenix.android.zebraenglish.module.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.android.common.util.DeviceConstants
import com.zebra.android.common.util.DeviceUtils
import com.zebra.android.common.util.VendorUtils
import com.zebra.android.lib.frog.config.IFrogConfig
import com.zebra.service.account.AccountServiceApi
import unnamed.FrogDeviceInfoProvider
import unnamed.FrogHosts
import unnamed.FrogHostsImpl
import unnamed.NewFrogConfigImpl
import unnamed.OldFrogConfig
import unnamed.OldFrogConfigImpl

@Route(path = "/IFrogConfig/IFrogConfig")
class FrogConfig : IFrogConfig {

    override fun getBizRegion(): String = "CN"

    override fun getDeviceType(): String = DeviceConstants.getDeviceType()

    override fun getFrogHosts(): FrogHosts {
        return frogHosts
    }

    /**
     * The user id is taken from the account service on every call, so it follows login changes.
     */
    override fun getUserId(): Int = AccountServiceApi.getUserLogic().getUserId()

    override fun getWithSerial(): Boolean = VendorUtils.withSerial()

    override fun isLargeScreen(): Boolean = DeviceUtils.isLargeScreen()

    override fun getOldFrogConfig(): OldFrogConfig {
        return oldFrogConfig
    }

    override fun getNewFrogConfig(): FrogDeviceInfoProvider {
        return newFrogConfig
    }

    override fun init(context: Context?) {}

    /**
     * One instance is built on first request and returned on every call after that.
     */
    private val frogHosts by lazy {
        FrogHostsImpl()
    }
    private val oldFrogConfig by lazy {
        OldFrogConfigImpl()
    }
    private val newFrogConfig by lazy {
        NewFrogConfigImpl()
    }

}
