/*
 * Supplies the account module's configuration under IAccountConfig.PATH, so AccountConfigManager
 * can find it. Each helper is built lazily on its first read and then reused, while bizTag and the
 * two push register types are recomputed on every access. Profile requests go through
 * MainProfileApi's service, and logout sends the user back to the welcome screen.
 */
package com.zebra.android.service.account.config

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.android.common.base.YtkActivity
import com.zebra.biz.launch.LaunchServiceApi
import com.zebra.lib.log.tags.BizTag
import unnamed.AccountPathMatcher
import unnamed.HostMatcher
import unnamed.LoginBlockConfig
import unnamed.LoginBlockConfigImpl
import unnamed.LoginHelperConfig
import unnamed.LoginHelperConfigImpl
import unnamed.ProfileApi
import unnamed.ProfileApiBuilder
import unnamed.ProfileApiBuilderImpl
import unnamed.PushRegisterType
import unnamed.TimeZoneHelperConfig
import unnamed.TimeZoneHelperConfigImpl
import unnamed.UserChangeCallback
import unnamed.UserChangeCallbackImpl

/**
 * The route must equal IAccountConfig.PATH, because AccountConfigManager resolves the config
 * through that same constant.
 */
@Route(path = IAccountConfig.PATH)
class AccountConfig : IAccountConfig {

    override val timeZoneHelperConfig: TimeZoneHelperConfig by lazy{
        TimeZoneHelperConfigImpl()
    }

    override val userLogicConfig: UserChangeCallback by lazy { UserChangeCallbackImpl() }

    override fun init(context: Context?) {
        // no-op
    }

    override val bizTag: BizTag
        get() = BizTag.Account
    override val loginBlockConfig: LoginBlockConfig by lazy { LoginBlockConfigImpl() }

    /**
     * logger() runs only when loginHelperConfig is first read, not when AccountConfig is created.
     */
    override val loginHelperConfig: LoginHelperConfig by lazy { LoginHelperConfigImpl(logTree = logger()) }

    override val replaceCookieConfig: HostMatcher by lazy { AccountPathMatcher() }

    override val profileApi: ProfileApi by lazy {
        MainProfileApi.service
    }

    override val profileApiBuilder: ProfileApiBuilder by lazy {
        ProfileApiBuilderImpl()
    }

    /**
     * Both push register types return a new Fixed(isConan = true) on each read, so login and user
     * change register the same way.
     */
    override val pushRegisterTypeOnUserChanged: PushRegisterType
        get() = PushRegisterType.Fixed(isConan = true)

    override val pushRegisterTypeAfterLogin: PushRegisterType
        get() = PushRegisterType.Fixed(isConan = true)

    override fun restartOnLogout(activity: YtkActivity?) {
        // Passes "fromLogout" with the activity when routing to the welcome screen.
        LaunchServiceApi.toWelcome(activity, "fromLogout")
    }

    /**
     * 是否可以切换用户
     */
    override fun isChangeUserEnable(): Boolean {
        // Always false, so user switching is disabled.
        return false
    }
}
