package com.vallenix.android.zebraenglish.mqtt

import android.app.Application
import com.google.gson.JsonObject
import com.zebra.localserver.LocalApiServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.AppInitHelper
import unnamed.CacheStore
import unnamed.LogManager
import unnamed.UserManager

/**
 * Job 35: a remote-logout message that the link hands on, sent before this user's last login, is
 * not acted on: the app reports it to the server as expired (once, though the link delivers it
 * twice).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MqttLogoutTest {
    @Test
    fun logoutSentBeforeTheLastLoginIsReportedExpired() {
        AppInitHelper.onAttachBaseContext(RuntimeEnvironment.getApplication())
        val server = LocalApiServer.start()
        LocalApiServer.trustServerCertificate()
        server.pointAppAtServer()
        // As the start (InitYtkStartUp) hands the app to the common code.
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        CacheStore.of(UserManager.getInstance().userId, "STORAGE_LOGIN_TIME").putLong("KEY_LOGIN_TS", 5000L)
        val payload = """{"uuid":"msg-7","bizType":1,"action":101,"extensionParam":{"uniqId":"4000-x"}}"""

        runBlocking {
            MqttLinkHelper.dispatch("user/42", payload)
            MqttLinkHelper.dispatch("user/42", payload)
        }

        val deadline = System.currentTimeMillis() + 20_000
        var reports: List<JsonObject> = emptyList()
        while (reports.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            @Suppress("UNCHECKED_CAST")
            val all = server.state["mqtt.reports"] as List<JsonObject>? ?: emptyList()
            reports = synchronized(all) { all.filter { it["uuid"].asString == "msg-7" } }
        }
        Thread.sleep(500)
        assertEquals(1, reports.size)
        assertTrue(reports[0]["expired"].asBoolean)
        assertEquals(101, reports[0]["action"].asInt)
        assertEquals("user/42", reports[0]["topic"].asString)
    }
}
