/*
 * Checks that coins awarded through addCoin reach the user's points. A bare YtkActivity hosts a
 * SystemWebView with WebAppApi registered on its bridge, and the page behind it is a dynamic proxy
 * that only knows the host activity. The test calls addCoin as the page's script would, then polls
 * UserPointHelper until the server's reply has been stored. The saved user outlives a test, so
 * signOut clears it afterwards.
 */
package com.vallenix.android.zebraenglish.webapp

import android.Manifest
import android.os.Looper
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.vallenix.android.zebraenglish.episode.util.UserPointHelper
import com.vallenix.android.zebramath.web.SystemWebView
import com.zebra.android.common.base.YtkActivity
import com.zebra.android.common.model.User
import com.zebra.localserver.LocalApiServer
import java.lang.reflect.Proxy
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ConfigRequest
import unnamed.LogManager
import unnamed.UserManager

/**
 * Points: a web app page's addCoin command hands the coins it awarded to the account
 * service's points helper, which sends them signed to the point server (here the local server) for
 * the logged-in user and keeps the total the server answers.
 */
@RunWith(RobolectricTestRunner::class)
class AddCoinTest {

    /** The next test starts signed out. */
    @After
    fun signOut() = UserManager.getInstance().clear()

    @Test
    fun awardedCoinsReachTheUsersPoints() {
        // The certificate is trusted before any HTTPS request goes to the local server.
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        val screen = Robolectric.buildActivity(YtkActivity::class.java).setup().get()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        // Points requests now go to the local server, which produces the total checked at the end.
        server.pointAppAtServer()
        shadowOf(screen.application).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        // User 1001 is logged in, so the points are sent for this user.
        UserManager.getInstance().saveUser(User(id = 1001))
        val view = SystemWebView(screen).apply {
            // getHostYtkActivity returns the screen, and every other ConfigRequest method returns
            // null.
            val page = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConfigRequest::class.java)) { _, method, _ ->
                if (method.name == "getHostYtkActivity") screen else null
            } as ConfigRequest
            initJsBridge()
            // WebAppApi is registered with an empty name, so the call below reaches it by its bare
            // name "addCoin".
            addJavascriptObject(WebAppApi(page), "")
        }

        // The arguments are a JSON array holding one object, 30 points for subject 1; "cb1" is the
        // id of the page's callback.
        view.ytkjsBridge.nativeObject.call("addCoin", "[{\"point\":30,\"subject\":1}]", "cb1")
        // Advances the main looper 50 ms at a time and sleeps between rounds, so the network reply
        // and its main-thread handling both get a chance to run.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (UserPointHelper.userPointMayNull != null) return@repeat
            Thread.sleep(25)
        }

        // The stored point equals the 30 sent, and the remaining total for today is whatever the
        // server answered.
        assertEquals(30, UserPointHelper.userPointMayNull?.point)
        assertEquals(170, UserPointHelper.userPointMayNull?.pointRemainToday)
    }
}
