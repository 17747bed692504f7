/*
 * Declares the account module's contract as an ARouter provider: getters for the helpers the login
 * pages use, a flag for account management, a call that opens the auth login page, and the
 * kick-out dialog's class. Callers reach it through BizAccountServiceApi, which falls back to a
 * generated implementation when none is registered.
 */
package com.zebra.biz.account

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.vallenix.android.zebraenglish.authlogin.activity.IAuthLoginHelper
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import unnamed.BizAccountPageRouterAbility
import unnamed.CoroutineJobLauncher
import unnamed.DeviceSwitchHelper
import unnamed.LoginCallbackHelper
import unnamed.RangeChangeListener
import unnamed.ScopeBinder
import unnamed.SwitchAccountHelper
import unnamed.VerifierApiCaller

/** The account pages' services (login pages, country regions, kick-out dialog), an ARouter provider. */
interface BizAccountService : IProvider {
    fun getCountryRegionUseCase(): ScopeBinder
    fun getVerifierApiCaller(): VerifierApiCaller
    /**
     * Nullable, like getDeviceSwitchHelper, so callers must cope with an implementation that has
     * none.
     */
    fun getLoginCallbackHelper(): LoginCallbackHelper?
    fun getInnerChangeUserHandler(): CoroutineJobLauncher
    fun getDeviceSwitchHelper(): DeviceSwitchHelper?
    fun getLoginFrogUtil(): RangeChangeListener
    fun isAccountManageEnabled(): Boolean
    fun getForcePostActivities(): Set<Class<*>>
    fun getAuthLoginHelper(): IAuthLoginHelper
    /**
     * Returns nothing, so callers learn nothing about whether the auth login page opened.
     */
    fun tryInvokeAuthLoginPage(
        context: Context,
        channelId: Int,
        jumpUrl: String?,
        bottomUp: Boolean,
        withPop: Boolean,
        fallbackToNormalLoginIfFailed: Boolean
    )
    fun createBizAccountPageRouterAbility(): BizAccountPageRouterAbility
    /**
     * Returns a class bounded to BaseHomeDialogFragment subclasses, not an instance, so the caller
     * creates the dialog itself.
     */
    fun getAccountKickOutDialogClass(): Class<out BaseHomeDialogFragment>
    fun getLoginType()
    fun getLoginAuthActivityName(): String?
    fun getSwitchAccountHelper(): SwitchAccountHelper
}
