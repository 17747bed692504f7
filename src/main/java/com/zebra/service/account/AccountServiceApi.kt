/*
 * Gives callers one object that delegates every AccountService call to the router-registered
 * implementation, or to a fallback built for the interface when none is found. The delegate is
 * chosen once, when the object is first initialized. Later registrations are not picked up. The
 * property forms of some getters each carry a JvmName, so that their JVM getters do not clash with
 * the inherited getXxx methods of the same name.
 */
package com.zebra.service.account

import com.zebra.android.login.extra.LoginExtra
import com.zebra.android.user.UserEventFlows
import unnamed.LoginBlockHelper
import unnamed.LoginHelperCaller
import unnamed.LogoutListener
import unnamed.LogoutLogic
import unnamed.ProfileHelper
import unnamed.UserSession
import unnamed.ServiceFallbackFactory
import unnamed.RouterServiceLocator

// Uses the registered implementation, or the fallback when none is registered.
object AccountServiceApi : AccountService by (RouterServiceLocator.getService(AccountService::class.java)
    ?: ServiceFallbackFactory.create(AccountService::class.java)) {


    /**
     * Read from UserEventFlows once, when the object is initialized.
     */
    val logoutFlow = UserEventFlows.logoutFlow

    // The service's helpers as properties, beside their getters.
    @get:JvmName("userLogicValue")
    val userLogic: UserSession get() = getUserLogic()

    @get:JvmName("loginHelperCallerValue")
    val loginHelperCaller: LoginHelperCaller get() = getLoginHelperCaller()

    @get:JvmName("logoutLogicValue")
    val logoutLogic: LogoutLogic get() = getLogoutLogic()

    @get:JvmName("logoutLogic2Value")
    val logoutLogic2: LogoutListener get() = getLogoutLogic2()

    @get:JvmName("loginBlockHelperValue")
    val loginBlockHelper: LoginBlockHelper get() = getLoginBlockHelper()

    @get:JvmName("profileHelperValue")
    val profileHelper: ProfileHelper get() = getProfileHelper()

    @get:JvmName("useLogoutLogicV2Value")
    val useLogoutLogicV2: Boolean get() = getUseLogoutLogicV2()

    /**
     * Reads and writes go straight to the delegate's getLoginExtra and setLoginExtra. The property
     * stores no value of its own.
     */
    @get:JvmName("loginExtraValue")
    @set:JvmName("loginExtraValue")
    var loginExtra: LoginExtra?
        get() = getLoginExtra()
        set(value) = setLoginExtra(value)
}
