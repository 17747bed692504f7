/*
 * Builds the launch screen three times against the local server. On the first start, agreeing to
 * the first-launch dialog stores version 1 as both newest and agreed. On the second start, after
 * the server moves to version 2, no first-launch dialog appears, version 2 is recorded as newest
 * and the agreement no longer holds. On the third start, the protocol-updated dialog appears, and
 * agreeing there stores 2 as agreed.
 */
package com.zebra.service.privacy

import android.Manifest
import android.os.Looper
import android.view.View
import androidx.fragment.app.DialogFragment
import com.vallenix.android.zebraenglish.LaunchHelper
import com.vallenix.android.zebraenglish.R
import com.zebra.android.LaunchThemeActivity
import com.zebra.localserver.LocalApiServer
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
import unnamed.CacheStore
import unnamed.StabilityFlags
import unnamed.ViewClickBinder

/**
 * The start checks the server's privacy protocol version; once the server publishes a newer
 * one than the user agreed to, the next start asks again with the updated protocol, and agreeing
 * keeps the new version.
 */
@RunWith(RobolectricTestRunner::class)
class PrivacyUpdateTest {

    /**
     * The version is removed from the server's state so that the next test is served no privacy
     * version from this one.
     */
    @After
    fun forgetStores() {
        CacheStore.stores.clear()
        LocalApiServer.start().state.remove("privacy.version")
    }

    @Test
    fun newerServerVersionAsksAgainOnTheNextStart() {
        StabilityFlags.enabled = false
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start().apply { pointAppAtServer() }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        server.state["privacy.version"] = 1
        // The defaults are 0 for newestVersion and -1 for agreedVersion, so the checks fail if a
        // key was never written.
        val store = CacheStore.of("user_protocol", null)

        press(dialog(start(), "FIRST_LAUNCH"), R.id.tvAgree)
        waitFor { store.getInt("newestVersion", 0) == 1 }
        assertEquals(1, store.getInt("agreedVersion", -1))

        server.state["privacy.version"] = 2
        // With version 1 agreed, the second start asks nothing. The newer version is only recorded
        // once the background check brings it in.
        assertNull(start().supportFragmentManager.findFragmentByTag("UserPrivacyDialog:FIRST_LAUNCH"))
        waitFor { store.getInt("newestVersion", 0) == 2 }
        assertFalse(PrivacyServiceApi.userPrivacyAgreed())

        press(dialog(start(), "PROTOCOL_UPDATED"), R.id.tvAgree)
        assertEquals(2, store.getInt("agreedVersion", -1))
        assertTrue(PrivacyServiceApi.userPrivacyAgreed())
    }

    private fun start(): LaunchThemeActivity {
        LaunchHelper.lazyModuleInitialized = false
        val activity = Robolectric.buildActivity(LaunchThemeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    private fun dialog(activity: LaunchThemeActivity, mode: String): DialogFragment =
        activity.supportFragmentManager.findFragmentByTag("UserPrivacyDialog:$mode") as DialogFragment

    private fun press(dialog: DialogFragment, id: Int) {
        // The click time is reset and 200 ms of looper time pass before the press, so the press
        // counts as a fresh click.
        ViewClickBinder.lastClickTime = 0
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        dialog.requireDialog().findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Pumps the main looper in 50 ms steps for up to 20 seconds, sleeping between steps so work
     * off the main thread can finish. It fails with "timed out" if the condition still does not
     * hold.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertTrue("timed out", done())
    }
}
