/*
 * Registers with ARouter at /bizAccount/bizAccountService and meets the BizAccountService contract
 * by handing out this app's account components. Most getters return a shared object or singleton
 * instance, so every caller sees the same state. A few return a new object on each call instead.
 * Some hooks are turned off here: two helpers come back as null and account management reports
 * false. Auth-login requests go straight to AuthLoginHelper.instance with no changes to their
 * arguments.
 */
package com.vallenix.android.zebraenglish.service

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.vallenix.android.zebraenglish.account.AccountSingleton
import com.vallenix.android.zebraenglish.account.InnerChangeUserHandler
import com.vallenix.android.zebraenglish.account.LoginFrogUtil
import com.vallenix.android.zebraenglish.activity.portal.EditProfileActivity
import com.vallenix.android.zebraenglish.authlogin.activity.AuthLoginHelper
import com.vallenix.android.zebraenglish.authlogin.activity.IAuthLoginHelper
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import com.vallenix.android.zebraenglish.login.activity.LoginActivity
import com.vallenix.android.zebraenglish.login.phone.usecase.CountryRegionUseCase
import com.vallenix.android.zebraenglish.mqtt.MqttLogoutDialog
import com.zebra.biz.account.BizAccountService
import unnamed.BizAccountPageRouterAbility
import unnamed.CoroutineJobLauncher
import unnamed.DeviceSwitchHelper
import unnamed.LoginCallbackHelper
import unnamed.RangeChangeListener
import unnamed.ScopeBinder
import unnamed.StackTraceUtils
import unnamed.SwitchAccountHelper
import unnamed.DefaultSwitchAccountHelper
import unnamed.VerifierApiCaller

@Route(path = "/bizAccount/bizAccountService")
class BizAccountServiceImpl : BizAccountService {
    /**
     * Nothing is set up here, so callers need not call the getters in any particular order.
     */
    override fun init(context: Context?) = Unit

    override fun getCountryRegionUseCase(): ScopeBinder {
        // Each call builds a new CountryRegionUseCase, so callers never share its state.
        return CountryRegionUseCase()
    }

    override fun getVerifierApiCaller(): VerifierApiCaller {
        // AccountSingleton's single instance acts as the verifier API caller for every caller.
        return AccountSingleton.INSTANCE
    }

    /**
     * Returns null, so callers must handle the case where there is no login callback helper.
     */
    override fun getLoginCallbackHelper(): LoginCallbackHelper? = null

    override fun getInnerChangeUserHandler(): CoroutineJobLauncher {
        return InnerChangeUserHandler
    }

    /**
     * Returns null, which means no device switch helper is offered.
     */
    override fun getDeviceSwitchHelper(): DeviceSwitchHelper? = null

    override fun getLoginFrogUtil(): RangeChangeListener {
        return LoginFrogUtil
    }

    /**
     * Always false, so account management stays disabled for this app.
     */
    override fun isAccountManageEnabled(): Boolean = false

    override fun getForcePostActivities(): Set<Class<*>> {
        // Holds exactly two activities: the login page and the profile edit page.
        return setOf(LoginActivity::class.java, EditProfileActivity::class.java)
    }

    override fun getAuthLoginHelper(): IAuthLoginHelper {
        return AuthLoginHelper.instance
    }

    override fun tryInvokeAuthLoginPage(
        context: Context,
        channelId: Int,
        jumpUrl: String?,
        bottomUp: Boolean,
        withPop: Boolean,
        fallbackToNormalLoginIfFailed: Boolean
    ) {
        // Passes all six arguments through unchanged; what the fallback flag does is up to
        // AuthLoginHelper.
        AuthLoginHelper.instance.startAuthLogin(
            context,
            channelId,
            jumpUrl,
            bottomUp,
            withPop,
            fallbackToNormalLoginIfFailed
        )
    }

    override fun createBizAccountPageRouterAbility(): BizAccountPageRouterAbility {
        // Each call returns a new StackTraceUtils, which serves as the page router ability.
        return StackTraceUtils()
    }

    override fun getAccountKickOutDialogClass(): Class<out BaseHomeDialogFragment> {
        // The kick-out notice of the home dialog queue
        return MqttLogoutDialog::class.java
    }

    override fun getLoginType() {

    }

    /**
     * GenLoginAuthActivity is a named class, so its qualified name is not null.
     */
    override fun getLoginAuthActivityName(): String? =
        GenLoginAuthActivity::class.qualifiedName

    override fun getSwitchAccountHelper(): SwitchAccountHelper {
        // DefaultSwitchAccountHelper is returned without a constructor call, so every caller gets
        // the same object.
        return DefaultSwitchAccountHelper
    }
}
