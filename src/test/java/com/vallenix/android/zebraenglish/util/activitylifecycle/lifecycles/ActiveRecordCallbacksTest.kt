package com.vallenix.android.zebraenglish.util.activitylifecycle.lifecycles

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.vallenix.android.zebraenglish.R
import com.vallenix.android.zebraenglish.account.ZAccountHelper
import com.zebra.android.LaunchThemeActivity
import com.zebra.android.common.model.User
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CacheStore
import unnamed.StabilityFlags
import unnamed.UserManager
import unnamed.ViewClickBinder

/**
 * Device activation: past the privacy gate the start registers the app's activity
 * lifecycles; a login then makes the app report the user's device to the server.
 */
@RunWith(RobolectricTestRunner::class)
class ActiveRecordCallbacksTest {

    @After
    fun forgetStores() = CacheStore.stores.clear()

    /** Crashes are printed: no runtime handler is installed to hand them on to. */
    @Before
    fun printCrashes() = Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }

    /** The privacy handler's step runs once per process; each test's application stands for a new one. */
    @Before
    fun newProcess() {
        StabilityFlags.enabled = false
    }

    @Test
    fun loginReportsTheDevice() {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        val activity = Robolectric.buildActivity(LaunchThemeActivity::class.java).setup().get()
        settle { activity.supportFragmentManager.findFragmentByTag("UserPrivacyDialog:FIRST_LAUNCH") != null }
        val dialog = activity.supportFragmentManager.findFragmentByTag("UserPrivacyDialog:FIRST_LAUNCH") as DialogFragment
        ViewClickBinder.lastClickTime = 0
        dialog.requireDialog().findViewById<View>(R.id.tvAgree).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        server.pointAppAtServer()
        // What installing grants: the API calls check the network state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)

        // What a login does once the server has accepted it: the user is kept, then the login is announced.
        UserManager.getInstance().saveUser(User(id = 77))
        ZAccountHelper.doAfterLogin()

        @Suppress("UNCHECKED_CAST")
        settle { (server.state["devices"] as Map<String, Long>?)?.keys?.any { it.startsWith("77/") } == true }
    }

    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("not reached", done())
    }
}
