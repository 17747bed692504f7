/*
 * Defines the account service contract as a router provider. Each getter hands out one account
 * helper, and the rest give the login timestamp, the tutor user id, a logout-version switch, a
 * settable login extra and a time-zone query. AccountServiceApi forwards every call to whichever
 * implementation the router finds. AccountServiceImpl is the implementation bound to the
 * /account/AccountService route.
 */
package com.zebra.service.account

import com.alibaba.android.arouter.facade.template.IProvider
import com.zebra.android.login.extra.LoginExtra
import unnamed.AccountRestartHelper
import unnamed.ActivityLifecycleAdapter
import unnamed.EventListener2
import unnamed.JsonDataProvider
import unnamed.LoginBlockHelper
import unnamed.LoginHelperCaller
import unnamed.LogoutListener
import unnamed.LogoutLogic
import unnamed.MemberHelper
import unnamed.PositionedInputState
import unnamed.ProfileHelper
import unnamed.ResultProvider
import unnamed.SwitchAccountHelper
import unnamed.UserPointProvider
import unnamed.UserSession

interface AccountService : IProvider {
    fun createWriteOffQueryCallbacks() : ActivityLifecycleAdapter
    fun getAccountRestartHelper() : AccountRestartHelper
    fun getChangeKidHelper() : PositionedInputState
    fun getCookieHelper() : ResultProvider
    fun getCountryRegionHelper() : JsonDataProvider
    fun getLoginBlockHelper() : LoginBlockHelper
    fun getLoginExtra() : LoginExtra?
    fun setLoginExtra(extra: LoginExtra?)
    fun getLoginHelperCaller() : LoginHelperCaller
    fun getLoginTs() : Long
    fun getLogoutLogic() : LogoutLogic
    fun getLogoutLogic2() : LogoutListener
    fun getMemberHelper() : MemberHelper
    fun getProfileHelper() : ProfileHelper
    fun getRestoreTrialUserLogic() : EventListener2
    fun getSwitchAccount() : SwitchAccountHelper
    fun getTutorUserId() : Int
    fun getUserLogic() : UserSession
    fun getUserPointsHelper() : UserPointProvider

    fun getUseLogoutLogicV2() : Boolean

    fun queryTimeZone()
}
