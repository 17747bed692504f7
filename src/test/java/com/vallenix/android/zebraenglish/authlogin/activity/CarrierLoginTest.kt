package com.vallenix.android.zebraenglish.authlogin.activity

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.FragmentActivity
import com.cmic.gen.sdk.auth.GenAuthnHelper
import com.cmic.gen.sdk.view.GenLoginAuthActivity
import com.vallenix.android.zebraenglish.R
import com.zebra.biz.account.BizAccountServiceApi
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
import unnamed.LogManager
import unnamed.UserManager

/**
 * On a device with a carrier SIM (the stand-in given one), the login that a "Log in"
 * asks for is the carrier's page; its login tapped with the terms unticked opens the terms screen,
 * whose agree ticks them, and the carrier's token logs the user in on the server (here the local
 * server's cmcclogin); the user's profile follows and the carrier page closes.
 */
@RunWith(RobolectricTestRunner::class)
class CarrierLoginTest {

    /** The next test has no carrier SIM and is signed out. */
    @After
    fun forget() {
        GenAuthnHelper.simToken = null
        AuthLoginHelper.isCmccSuccess = false
        AuthLoginHelper.isNumberAuthEnabled = false
        AuthLoginHelper.isChecked = false
        UserManager.getInstance().clear()
    }

    @Test
    fun carrierTokenLogsInAfterTheTermsAreAgreed() {
        val app = RuntimeEnvironment.getApplication()
        // A new user: signed out, and no number request left waiting by an earlier test (the user
        // store and the helper's flags live as long as the process).
        UserManager.getInstance().clear()
        AuthLoginHelper.isRequesting = false
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        GenAuthnHelper.simToken = "cm-sim-token-13700000000"
        // As the home does at start: the server's switch, then the carrier's number.
        BizAccountServiceApi.authLoginHelper.init()
        settle { AuthLoginHelper.isCmccSuccess }

        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        BizAccountServiceApi.authLoginHelper.startAuthLogin(screen)
        val carrierPage = Robolectric.buildActivity(GenLoginAuthActivity::class.java, shadowOf(app).nextStartedActivity).setup().get()
        views(carrierPage.window.decorView).filterIsInstance<Button>().single { it.text == "本机号码一键登录" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val terms = Robolectric.buildActivity(AuthLoginProtocolActivity::class.java, shadowOf(carrierPage).nextStartedActivity).setup().get()
        assertEquals(1, terms.operatorType)
        val agree = terms.findViewById<View>(R.id.login_btn)
        settle { agree.height > 0 && terms.findViewById<View>(R.id.close_tv).height > 0 }
        agree.performClick()
        settle { UserManager.getInstance().profile != null && carrierPage.isFinishing }

        assertTrue(views(carrierPage.window.decorView).filterIsInstance<CheckBox>().single().isChecked)
        assertTrue(UserManager.getInstance().isLoggedIn)
        assertEquals(UserManager.getInstance().userId, UserManager.getInstance().profile!!.userId)
    }

    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())

    private fun settle(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        error("the login did not get there")
    }
}
