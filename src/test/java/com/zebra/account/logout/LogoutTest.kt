package com.zebra.account.logout

import android.Manifest
import android.os.Looper
import com.zebra.android.common.model.User
import com.zebra.android.user.UserEventFlows
import com.zebra.localserver.LocalApiServer
import com.zebra.service.account.AccountServiceApi
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.UserManager

/**
 * The account service's logout (AccountServiceApi.logoutLogic2) clears the signed-in user and
 * then runs the caller's callback.
 */
@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    @Test
    fun logoutClearsTheUserThenCallsBack() {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        UserManager.getInstance().saveUser(User(id = 1001))
        assertTrue(AccountServiceApi.userLogic.isLoggedIn())

        var calledBack = false
        UserEventFlows.initialized.value = false
        AccountServiceApi.logoutLogic2.logout(LogoutLogicParam(null, LogoutType.HTTP_401, true) { calledBack = true })
        // The logout event is emitted on IO and heard on the main thread: it is let reach its listeners
        // (left to the next test's looper, which drops it, every later logout would wait behind it).
        repeat(500) { if (!UserEventFlows.initialized.value) { Thread.sleep(10); shadowOf(Looper.getMainLooper()).idle() } }

        assertFalse(AccountServiceApi.userLogic.isLoggedIn())
        assertTrue(calledBack)
    }
}
