package com.vallenix.android.zebraenglish.aioral.home.usecase

import android.os.Looper
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.sun.net.httpserver.HttpServer
import com.vallenix.android.network.api.okhttp.GlobalOkHttpManager
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.vallenix.android.zebraenglish.login.activity.LoginActivity
import com.zebra.android.common.model.User
import com.zebra.pedia.home.frame.dialog.AccountBlockLogoutDialog
import com.vallenix.android.zebraenglish.dialog.BaseHomeDialogFragment
import com.zebra.service.account.AccountServiceApi
import java.net.InetSocketAddress
import okhttp3.Request
import unnamed.UserManager
import unnamed.ViewClickBinder
import com.zebra.android.service.zebraUpgrade.config.UpgradeDialog
import com.zebra.localserver.LocalApiServer
import com.zebra.pedia.home.service.internal.HomeDialogHelper
import com.zebra.service.mqtt.MqttServiceApi
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityStack
import unnamed.CacheStore

/**
 * The home dialogs' entries: on resume the home checks for an upgrade, and the server's forced upgrade comes up
 * over the home through the dialog queue; a guest's remote-logout flag is cleared with no dialog; a
 * phone user whose account the server blocked (it answers 451) gets the block dialog, whose OK opens
 * the login.
 */
@RunWith(RobolectricTestRunner::class)
class HomeDialogEntriesTest {

    /** The tap throttle keeps this test's late click time; the next test's clock starts again at zero. */
    @After
    fun forgetStores() {
        CacheStore.stores.clear()
        ViewClickBinder.lastClickTime = 0
    }

    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Waits for the queue to show a dialog of [type]; one shown before it (a notice an earlier start cached) is closed. */
    private fun <T : DialogFragment> waitFor(home: FragmentActivity, type: Class<T>): T {
        var waited = 0
        while (home.supportFragmentManager.fragments.filterIsInstance(type).firstOrNull()?.dialog?.isShowing != true && waited++ < 200) {
            home.supportFragmentManager.fragments.filterIsInstance<BaseHomeDialogFragment>().filterNot(type::isInstance).forEach { it.dismiss() }
            idle(1)
            Thread.sleep(50)
        }
        return home.supportFragmentManager.fragments.filterIsInstance(type).first()
    }

    private fun start() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(ActivityStack.stack())
        idle(600)
        HomeDialogHelper.clear()
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
    }

    @Test
    fun forcedUpgradeShowsOverTheHomeAndAGuestsLogoutFlagIsCleared() {
        val app = RuntimeEnvironment.getApplication()
        start()
        // This build is older than the oldest version the server still serves: the upgrade is forced.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).longVersionCode = 0
        MqttServiceApi.mqttStore.setLogoutFlag(true)

        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(waitFor(home, UpgradeDialog::class.java).isForced())
        assertFalse(MqttServiceApi.mqttStore.hasLogoutFlag())
        assertNull(home.supportFragmentManager.findFragmentByTag("MqttLogoutDialog"))
    }

    @Test
    fun blockedPhoneUserGetsTheBlockDialogWhoseOkOpensTheLogin() {
        start()
        UserManager.getInstance().saveUser(User(id = 4242))
        val blocker = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        blocker.createContext("/") { it.sendResponseHeaders(451, -1); it.close() }
        blocker.start()
        try {
            GlobalOkHttpManager.defaultClient.newCall(
                Request.Builder().url("http://127.0.0.1:${blocker.address.port}/any").build()).execute().close()
            val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
            val dialog = waitFor(home, AccountBlockLogoutDialog::class.java)
            ViewClickBinder.lastClickTime = 0
            idle(1)
            dialog.binding.btnOk.performClick()
            idle(1)
            assertEquals(LoginActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
            assertFalse(AccountServiceApi.loginBlockHelper.isBlocked())
        } finally {
            blocker.stop(0)
            UserManager.getInstance().clear()
        }
    }
}
