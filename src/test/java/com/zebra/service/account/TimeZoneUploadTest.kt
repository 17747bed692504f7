package com.zebra.service.account

import android.Manifest
import android.os.Looper
import com.google.gson.JsonObject
import com.zebra.android.common.model.User
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LogManager
import unnamed.UserManager
import unnamed.UserTimeZone

/**
 * Time zone: the account service's time-zone query, which runs after each login, sends the
 * device's zone for the user to the profile server (here the local server) and keeps the zone the
 * server answers as the user's.
 */
@RunWith(RobolectricTestRunner::class)
class TimeZoneUploadTest {
    private val deviceZone = TimeZone.getDefault()

    /** The next test gets the zone back and starts signed out. */
    @After
    fun restore() {
        TimeZone.setDefault(deviceZone)
        UserManager.getInstance().clear()
    }

    @Test
    fun deviceZoneIsSentAndKeptForTheUser() {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        server.pointAppAtServer()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        UserManager.getInstance().saveUser(User(id = 1001))
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"))

        AccountServiceApi.queryTimeZone()
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (UserTimeZone.getTimeZoneStore().decodeString("zoneOffset") != null) return@repeat
            Thread.sleep(25)
        }

        @Suppress("UNCHECKED_CAST")
        val kept = (server.state["account.timeZones"] as Map<String, JsonObject>).getValue("1001")
        assertEquals("+09:00", kept.get("timeZoneOffset").asString)
        assertEquals("Asia/Tokyo", UserTimeZone.getTimeZoneStore().decodeString("zoneOffset"))
    }
}
