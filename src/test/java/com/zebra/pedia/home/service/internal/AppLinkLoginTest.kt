package com.zebra.pedia.home.service.internal

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.vallenix.android.zebraenglish.login.activity.LoginActivity
import com.vallenix.android.zebraenglish.login.verify.LoginVerifyFragment
import com.zebra.android.ui.button.isDisabled
import com.zebra.biz.home.support.HomeSupportServiceApi
import com.zebra.localserver.LocalApiServer
import com.zebra.service.privacy.PrivacyServiceApi
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ActivityStack
import unnamed.CacheStore
import unnamed.LogManager
import unnamed.UserManager

/**
 * A short link whose long link needs login (needLogin=1), followed while signed out, opens the
 * login page; once the user has logged in there (by the SMS code the local server sent), the page
 * the link names opens. The short-link server is a small server of this test that the device
 * reaches as its HTTP proxy.
 */
@RunWith(RobolectricTestRunner::class)
class AppLinkLoginTest {
    private val page = "https://h5.example/short/login.html"
    private val shortLinks = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val native = "native://h5?url=" + Uri.encode(page) + "&title=Short"
            exchange.responseHeaders.add("Location", "http://link-a.example/l?needLogin=1&nativeUrl=" + Uri.encode(native))
            exchange.sendResponseHeaders(if (exchange.requestURI.path == "/s/login") 302 else 200, -1)
            exchange.close()
        }
        start()
    }

    @After
    fun tearDown() {
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        shortLinks.stop(0)
        CacheStore.stores.clear()
        UserManager.getInstance().clear()
    }

    @Test
    fun linkNeedingLoginOpensItsPageAfterTheLogin() {
        val app = RuntimeEnvironment.getApplication()
        // A new user: signed out (the user store lives as long as the process).
        UserManager.getInstance().clear()
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        server.pointAppAtServer()
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        app.registerActivityLifecycleCallbacks(ActivityStack.stack())
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", shortLinks.address.port.toString())

        HomeSupportServiceApi.appLinkManager.setPendingUri(Uri.parse("http://link-a.example/s/login"))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val toLogin = started { it.component?.className == LoginActivity::class.java.name }
        assertEquals(29, toLogin.getIntExtra("channelId", -1))

        val loginPage = Robolectric.buildActivity(LoginActivity::class.java, toLogin).setup()
        val login = loginPage.get()
        settle { login.phoneFragment.isResumed }
        login.phoneFragment.binding.loginPhoneEt.setText("13600000000")
        login.phoneFragment.binding.userProtocolCb.isChecked = true
        settle { !login.phoneFragment.binding.getVerifyCode.isDisabled }
        login.phoneFragment.binding.getVerifyCode.performClick()
        @Suppress("UNCHECKED_CAST")
        val codes = server.state["account.codes"] as Map<String, String>
        settle { codes.containsKey("8613600000000") && login.supportFragmentManager.fragments.any { it is LoginVerifyFragment } }
        login.supportFragmentManager.fragments.filterIsInstance<LoginVerifyFragment>().single()
            .binding.etInputVerifyCode.binding.input.setText(codes.getValue("8613600000000"))

        val target = started { it.getStringExtra("url") == page }
        assertEquals("Short", target.getStringExtra("title"))
        // The screens close: the app's screen stack (which lives as long as the process) is left empty.
        loginPage.pause().stop().destroy()
        home.pause().stop().destroy()
    }

    /** The next activity started that [wanted] accepts (others are passed over), once the app's work has run. */
    private fun started(wanted: (Intent) -> Boolean): Intent {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull(wanted)?.let { return it }
            Thread.sleep(25)
        }
        error("nothing wanted was started")
    }

    private fun settle(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (done()) return
            Thread.sleep(25)
        }
        error("the page did not get there")
    }
}
