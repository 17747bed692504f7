/*
 * Declares the account settings a host must supply: helpers for login, cookie host matching,
 * profile requests, push registration, user-change callbacks and time zones, plus logout handling.
 * An implementation is registered under PATH and read through AccountConfigManager.
 */
package com.zebra.android.service.account.config

import com.vallenix.android.arouter.ZConfig
import com.zebra.android.common.base.YtkActivity
import com.zebra.lib.log.tags.BizTag
import unnamed.BizLoggable
import unnamed.HostMatcher
import unnamed.LoginBlockConfig
import unnamed.LoginHelperConfig
import unnamed.ProfileApi
import unnamed.ProfileApiBuilder
import unnamed.PushRegisterType
import unnamed.TimeZoneHelperConfig
import unnamed.UserChangeCallback

interface IAccountConfig : ZConfig, BizLoggable {
    override val bizTag: BizTag

    val loginBlockConfig: LoginBlockConfig
    val loginHelperConfig: LoginHelperConfig
    val replaceCookieConfig: HostMatcher

    val profileApi: ProfileApi
    val profileApiBuilder: ProfileApiBuilder

    val pushRegisterTypeOnUserChanged: PushRegisterType
    val pushRegisterTypeAfterLogin: PushRegisterType
    val userLogicConfig: UserChangeCallback
    /**
     * 返回是否可以切换用户
     */
    fun isChangeUserEnable(): Boolean
    val timeZoneHelperConfig: TimeZoneHelperConfig
    fun restartOnLogout(activity: YtkActivity?)

    companion object {
        // This is the route key used both by the @Route annotation on implementations and by the
        // lookup in AccountConfigManager, so both sides follow any change to it.
        const val PATH = "/IAccountConfig/IAccountConfig"
    }
}
