package com.vallenix.android.zebraenglish.login.activity

import android.Manifest
import android.app.Activity
import android.os.Looper
import com.vallenix.android.zebraenglish.login.phone.ProtocolDialog
import com.vallenix.android.zebraenglish.login.verify.LoginVerifyFragment
import com.vallenix.android.zebraenglish.startup.NewFrogStartUp
import com.zebra.android.ui.button.isDisabled
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CacheStore
import unnamed.LogManager
import unnamed.UserManager

/**
 * The login page asks the API server (here the local server) for an SMS code for the typed
 * number, the verify page opens, and the code the server sent logs the user in; the page closes
 * with RESULT_OK. The login's code event is handed to the login-event listeners.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneLoginTest {

    /** The stores keep the preferences of the test's application: the next test starts un-agreed. */
    @After
    fun forgetStores() = CacheStore.stores.clear()

    @Test
    fun smsCodeLogsTheUserIn() {
        val page = logInWithTheServersCode(startServer())

        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertTrue(UserManager.getInstance().isLoggedIn)
    }

    /** The login's code event reaches the login-event listener, which logs the login's status as a Frog event. */
    @Test
    fun phoneLoginLogsItsLoginStatus() {
        val server = startServer()
        // As the start's Frog step starts the Frog SDK.
        NewFrogStartUp().create(RuntimeEnvironment.getApplication())
        logInWithTheServersCode(server)

        val deadline = System.currentTimeMillis() + 30_000
        var entry: Map<String, String>? = null
        while (entry == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
            @Suppress("UNCHECKED_CAST")
            val entries = server.state["frog.entries"] as List<Map<String, String>>? ?: emptyList()
            // A phone-code login's (type 0): the server and Frog's queue of events logged before its start
            // live as long as the process, and may hold an earlier test's carrier login (type 1).
            entry = synchronized(entries) { entries.firstOrNull { it["url"] == "/event/LoginPage/registerSuccess" && it["page_type"] == "0" } }
        }
        assertTrue("the login status was not logged", entry != null)
        // A phone-code login (type 0) of a user who was no trial user (status 2).
        assertEquals("0", entry!!["page_type"])
        assertEquals("2", entry["status"])
    }

    /** A code asked for with the terms unticked opens the terms dialog, whose buttons have a size to tap; its agree ticks the terms and asks for the code. */
    @Test
    fun termsDialogAgreeAsksForTheCode() {
        val server = startServer()
        val controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val page = controller.get()
        settle { page.phoneFragment.isResumed }
        page.phoneFragment.binding.loginPhoneEt.setText("13800000001")
        settle { !page.phoneFragment.binding.getVerifyCode.isDisabled }
        page.phoneFragment.binding.getVerifyCode.performClick()
        fun dialog() = page.phoneFragment.parentFragmentManager.fragments.filterIsInstance<ProtocolDialog>().singleOrNull()
        settle { dialog()?.binding?.close?.isLaidOut == true }
        assertTrue(dialog()!!.binding.agree.height > 0 && dialog()!!.binding.close.width > 0)

        dialog()!!.binding.agree.performClick()
        @Suppress("UNCHECKED_CAST")
        val codes = server.state["account.codes"] as Map<String, String>
        settle { codes.containsKey("8613800000001") }
        assertTrue(page.phoneFragment.binding.userProtocolCb.isChecked)
        // The screen closes: the app's screen stack (which lives as long as the process) is left empty.
        controller.pause().stop().destroy()
    }

    private fun startServer(): LocalApiServer {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        // As the start (InitYtkStartUp) hands the app to the common code.
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        server.pointAppAtServer()
        // What installing grants: the manifest's normal permissions (the API calls check the network state).
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        return server
    }

    private fun logInWithTheServersCode(server: LocalApiServer): LoginActivity {
        val page = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        settle { page.phoneFragment.isResumed }

        page.phoneFragment.binding.loginPhoneEt.setText("13800000000")
        page.phoneFragment.binding.userProtocolCb.isChecked = true
        // The number's clear mark and the terms box's tap target have a size a finger can hit.
        settle { page.phoneFragment.binding.loginClearPhone.isLaidOut }
        assertTrue(page.phoneFragment.binding.loginClearPhone.width > 0 && page.phoneFragment.binding.userProtocolCbPlaceHolder.height > 0)
        // The page enables "get code" once the number is a whole one; then the user taps it.
        settle { !page.phoneFragment.binding.getVerifyCode.isDisabled }
        page.phoneFragment.binding.getVerifyCode.performClick()
        @Suppress("UNCHECKED_CAST")
        val codes = server.state["account.codes"] as Map<String, String>
        // The server keeps the code before its answer reaches the page, which then opens the verify page.
        settle { codes.containsKey("8613800000000") && page.supportFragmentManager.fragments.any { it is LoginVerifyFragment } }

        val verify = page.supportFragmentManager.fragments.filterIsInstance<LoginVerifyFragment>().single()
        // The six code boxes lie side by side across the entry, each wide enough to show its digit.
        val boxes = verify.binding.etInputVerifyCode.binding.run { listOf(code1, code2, code3, code4, code5, code6) }
        settle { boxes.all { it.isLaidOut } }
        assertTrue(boxes.all { it.width > 0 } && boxes.zipWithNext().all { (a, b) -> a.right <= b.left })
        verify.binding.etInputVerifyCode.binding.input.setText(codes.getValue("8613800000000"))
        settle { page.isFinishing }
        return page
    }

    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        error("the page did not get there")
    }
}
