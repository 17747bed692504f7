package com.vallenix.android.zebraenglish.authlogin.activity

import android.Manifest
import android.graphics.Rect
import android.os.Looper
import android.view.View
import com.vallenix.android.zebraenglish.login.verify.LoginVerifyFragment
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
import unnamed.RouterServiceLocator
import unnamed.UserManager

/**
 * The login guide, opened by its route with the caller's button text, asks the server (here
 * the local server) for an SMS code for the typed number on its own phone page; the verify page
 * slides in, and the code the server sent logs the user in; the guide closes (on the login's broadcast
 * or its own success, whichever comes first).
 */
@RunWith(RobolectricTestRunner::class)
class LoginGuideTest {

    /** The next test starts un-agreed (the stores keep the preferences) and signed out. */
    @After
    fun forget() {
        CacheStore.stores.clear()
        UserManager.getInstance().clear()
    }

    @Test
    fun guideLogsTheUserInBySmsCode() {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        server.pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)

        RouterServiceLocator.build("/bizAccount/LoginGuideActivity").withString("buttonDesc", "领取课程").navigation(app)
        val opened = shadowOf(app).nextStartedActivity
        val guide = Robolectric.buildActivity(LoginGuideActivity::class.java, opened).setup().get()
        val phone = guide.supportFragmentManager.fragments.filterIsInstance<LoginGuidePhoneFragment>().single()
        assertEquals("领取课程", phone.binding.getVerifyCode.text.toString())
        // The country code's and the terms box's tap targets cover their own controls, apart; the close has a size.
        settle { phone.binding.countryCodeClicker.isLaidOut }
        val countryCode = onScreen(phone.binding.countryCodeClicker)
        val terms = onScreen(phone.binding.protocolCheckHolder)
        assertTrue(countryCode.contains(onScreen(phone.binding.countryCode)) && terms.contains(onScreen(phone.binding.protocolCheck)))
        assertTrue(!Rect.intersects(countryCode, terms) && phone.binding.close.width > 0)

        phone.binding.loginPhoneEt.setText("13900000000")
        phone.binding.protocolCheck.isChecked = true
        settle { !phone.binding.getVerifyCode.isDisabled }
        phone.binding.getVerifyCode.performClick()
        @Suppress("UNCHECKED_CAST")
        val codes = server.state["account.codes"] as Map<String, String>
        settle { codes.containsKey("8613900000000") && guide.supportFragmentManager.fragments.any { it is LoginVerifyFragment } }

        val verify = guide.supportFragmentManager.fragments.filterIsInstance<LoginVerifyFragment>().single()
        verify.binding.etInputVerifyCode.binding.input.setText(codes.getValue("8613900000000"))
        settle { guide.isFinishing }

        assertTrue(UserManager.getInstance().isLoggedIn)
    }

    @Test
    fun aRecreatedGuideKeepsOnePhonePage() {
        val guide = Robolectric.buildActivity(LoginGuideActivity::class.java).setup().recreate()
        assertEquals(1, guide.get().supportFragmentManager.fragments.count { it is LoginGuidePhoneFragment })
    }

    private fun onScreen(view: View) = IntArray(2).also { view.getLocationOnScreen(it) }.let { Rect(it[0], it[1], it[0] + view.width, it[1] + view.height) }

    private fun settle(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        error("the guide did not get there")
    }
}
