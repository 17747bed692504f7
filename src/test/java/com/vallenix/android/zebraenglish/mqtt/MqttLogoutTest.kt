package com.vallenix.android.zebraenglish.mqtt

import android.os.Looper
import com.google.gson.JsonObject
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.vallenix.android.zebraenglish.login.activity.LoginActivity
import com.zebra.android.common.model.User
import com.zebra.localserver.LocalApiServer
import com.zebra.localserver.SharePayPushArea
import com.zebra.pedia.home.service.internal.HomeDialogHelper
import com.zebra.service.mqtt.MqttServiceApi
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import unnamed.ActivityStack
import unnamed.CacheStore
import unnamed.UserManager

/**
 * A logged-in user's link takes the logout messages the server publishes. One sent before
 * this user's last login is reported to the server as expired; one sent after it logs the user out
 * (the login page opens), and once the user is back the home says why they were logged out, with the
 * title that the message sent.
 */
@RunWith(RobolectricTestRunner::class)
class MqttLogoutTest {

    private val homes = ArrayList<ActivityController<HomeActivity>>()

    /** The homes go, so that no screen of this test is left on the app's activity stack. */
    @After
    fun forget() {
        homes.forEach { it.destroy() }
        MqttServiceApi.disconnect()
        UserManager.getInstance().clear()
        CacheStore.stores.clear()
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun aLogoutSentAfterTheLoginLogsOutAndOneSentBeforeIsReportedExpired() {
        val app = RuntimeEnvironment.getApplication()
        app.registerActivityLifecycleCallbacks(ActivityStack.stack())
        idle(600_000)
        HomeDialogHelper.clear()
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start().apply { pointAppAtServer() }
        UserManager.getInstance().saveUser(User(id = 42))
        CacheStore.of(UserManager.getInstance().userId, "STORAGE_LOGIN_TIME").putLong("KEY_LOGIN_TS", 5000L)
        SharePayPushArea.publishMqtt(server, "user/42", """{"uuid":"msg-old","bizType":1,"action":101,"extensionParam":{"uniqId":"4000-a"}}""")
        SharePayPushArea.publishMqtt(server, "user/42", """{"uuid":"msg-new","bizType":1,"action":101,"extensionParam":{"uniqId":"6000-b","popupTitle":"Signed in elsewhere"}}""")
        val loggedIn = Robolectric.buildActivity(HomeActivity::class.java).setup().also { homes += it }.get()

        // As the home service's cold-boot jobs link the logged-in user.
        MqttServiceApi.handleMqttLink()
        @Suppress("UNCHECKED_CAST")
        fun reports() = (server.state["mqtt.reports"] as List<JsonObject>?)?.let { synchronized(it) { it.toList() } }.orEmpty()
        val deadline = System.currentTimeMillis() + 30_000
        while ((reports().isEmpty() || shadowOf(loggedIn).peekNextStartedActivity() == null) && System.currentTimeMillis() < deadline) {
            idle(100)
            Thread.sleep(100)
        }
        idle(500)

        assertEquals(listOf("msg-old"), reports().map { it["uuid"].asString })
        assertTrue(reports()[0]["expired"].asBoolean)
        assertFalse(UserManager.getInstance().isLoggedIn)
        assertEquals(LoginActivity::class.java.name, shadowOf(loggedIn).nextStartedActivity.component!!.className)

        // The user logs in again: the home tells why they were logged out.
        UserManager.getInstance().saveUser(User(id = 42))
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().also { homes += it }.get()
        var waited = 0
        while (home.supportFragmentManager.findFragmentByTag("MqttLogoutDialog")?.isAdded != true && waited++ < 100) {
            idle(1000)
            Thread.sleep(50)
        }
        val notice = home.supportFragmentManager.findFragmentByTag("MqttLogoutDialog") as MqttLogoutDialog
        assertTrue(notice.dialog!!.isShowing)
        assertEquals("Signed in elsewhere", notice.binding.ytkfdialogTitle.text.toString())
    }
}
