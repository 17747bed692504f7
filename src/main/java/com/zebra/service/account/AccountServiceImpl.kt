/*
 * Implements the account service bound to the router at /account/AccountService, mostly by
 * returning singleton helpers or freshly built ones. It holds three pieces of state: a lazily
 * built restart helper, a lazily resolved logout listener, and an in-memory login extra that
 * starts null. Other values are read on demand each time. The login timestamp comes from the
 * current user's cache store, the tutor user id from the current user, and the logout-v2 flag from
 * the config service's switch manager.
 */
package com.zebra.service.account

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.zebra.account.logout.LogoutLogic2
import com.vallenix.android.zebraenglish.util.LoginService
import com.zebra.android.login.extra.LoginExtra
import com.zebra.android.service.account.AccountConfigManager
import com.zebra.service.config.ConfigServiceApi
import unnamed.AccountLogoutManager
import unnamed.AccountRestartHelper
import unnamed.ActivityLifecycleAdapter
import unnamed.AccountWriteOffChecker
import unnamed.CacheStore
import unnamed.ChangeKidHelper
import unnamed.CountryRegionHelper
import unnamed.DefaultMemberHelper
import unnamed.DefaultSwitchAccountHelper
import unnamed.CookieHelperImpl
import unnamed.DefaultRestoreTrialUserLogic
import unnamed.EventListener2
import unnamed.JsonDataProvider
import unnamed.TreeLogger
import unnamed.LoginBlockHelper
import unnamed.LoginHelperCaller
import unnamed.LogoutListener
import unnamed.LogoutLogic
import unnamed.MemberHelper
import unnamed.NoOpAccountRestartHelper
import unnamed.PositionedInputState
import unnamed.ProfileHelper
import unnamed.ResultProvider
import unnamed.SwitchAccountHelper
import unnamed.UserManager
import unnamed.UserPointProvider
import unnamed.ProfileHelperImpl
import unnamed.UserSession

@Route(path = "/account/AccountService")
class AccountServiceImpl : AccountService {
    override fun init(context: Context?) = Unit


    /**
     * Builds a new checker on every call, so each caller gets its own set of lifecycle callbacks.
     */
    override fun createWriteOffQueryCallbacks(): ActivityLifecycleAdapter = AccountWriteOffChecker()

    private val restartHelper: AccountRestartHelper by lazy {
        NoOpAccountRestartHelper()
    }

    override fun getAccountRestartHelper(): AccountRestartHelper = restartHelper

    override fun getChangeKidHelper(): PositionedInputState = ChangeKidHelper
    override fun getLoginBlockHelper(): LoginBlockHelper = LoginBlockHelper
    override fun getCookieHelper(): ResultProvider = CookieHelperImpl
    /**
     * A plain field starting at null; nothing here persists it.
     */
    private var loginExtra: LoginExtra? = null

    override fun getLoginExtra() = loginExtra
    override fun setLoginExtra(extra: LoginExtra?) {
        loginExtra = extra
    }

    override fun getLoginHelperCaller(): LoginHelperCaller {
        return LoginService
    }

    /**
     * Reads from a store keyed by the current user id, and returns 0 when no timestamp has been
     * saved for that user.
     */
    override fun getLoginTs(): Long {
        return CacheStore.getStore(UserManager.getInstance().userId,
            "STORAGE_LOGIN_TIME").getLong("KEY_LOGIN_TS", 0L)
    }

    override fun getLogoutLogic(): LogoutLogic = AccountLogoutManager.getInstance()
    private val logoutLogic2Listener: LogoutListener by lazy {
        LogoutLogic2
    }

    override fun getLogoutLogic2(): LogoutListener = logoutLogic2Listener

    override fun getMemberHelper(): MemberHelper = DefaultMemberHelper
    override fun getProfileHelper(): ProfileHelper = ProfileHelperImpl

    override fun getRestoreTrialUserLogic(): EventListener2 = DefaultRestoreTrialUserLogic
    override fun getSwitchAccount(): SwitchAccountHelper = DefaultSwitchAccountHelper
    /**
     * The result is the dtrUserId of the sub-deregister entry under key 3 if that entry exists,
     * otherwise the user's originUserId, or 0 when no user is logged in. In the elvis branch,
     * info(...) runs only to log, and .let then drops its result and yields originUserId.
     */
    override fun getTutorUserId(): Int {
        val user = UserManager.getInstance().getUser()
        return if (user != null) {
            user.subDeregisterInfos?.project2SubDeregisterInfo?.get(3)?.let {
                TreeLogger.tree.tag("TutorUserHelper").info("tutor dtr:${it.dtr}, dtrUserId:${it.dtrUserId}")
                it.dtrUserId
            }
                ?: TreeLogger.tree.tag("TutorUserHelper").info(
                    "no tutor SubDeregisterInfo originUserId:${user.originUserId}")
                    .let { user.originUserId }
        } else {
            TreeLogger.tree.tag("TutorUserHelper").info("user not login")
            0
        }
    }
    override fun getUserLogic(): UserSession = UserManager.getInstance()
    override fun getUserPointsHelper(): UserPointProvider = UserPointsHelperImpl
    override fun queryTimeZone() {
        AccountConfigManager.getConfig().timeZoneHelperConfig.queryTimeZone()
    }

    override fun getCountryRegionHelper(): JsonDataProvider = CountryRegionHelper

    /**
     * Defaults to true, so the V2 logout path stays on unless the switch is explicitly set to
     * false.
     */
    override fun getUseLogoutLogicV2(): Boolean {
        return ConfigServiceApi.switchManager.getBoolean(KEY_LOGOUT_LOGIC_V2, true)
    }

    companion object {
        private const val KEY_LOGOUT_LOGIC_V2 = "account.logoutLogicV2"
    }
}
