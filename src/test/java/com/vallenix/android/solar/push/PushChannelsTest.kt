/*
 * Runs the push start step on a phone reported as vivo, then checks which channel it keeps and
 * what token PushManager records. setUp initialises the app, sets a log delegate and sets the
 * manufacturer before each test. The first test turns vivo push support on and passes a new
 * register id through the vivo receiver. The second leaves support off, connects the Aurora
 * receiver, and polls the local server's recorded reports for a custom message's arrival. tearDown
 * turns support back off, so every test starts without it.
 */
package com.vallenix.android.solar.push

import android.app.Application
import android.os.Bundle
import com.engagelab.privates.core.api.MTCorePrivatesApi
import com.engagelab.privates.push.api.CustomMessage
import com.vallenix.android.solar.push.aurora.AuroraUserReceiver
import com.vallenix.android.solar.push.vivo.component.PushMessageReceiverImpl
import com.vallenix.android.zebraenglish.startup.ZebraPushStartUp
import com.vivo.push.PushClient
import com.zebra.localserver.LocalApiServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import unnamed.AppInitHelper
import unnamed.LogManager
import unnamed.PushManager

/**
 * The other channels: the push start step keeps the first channel the phone supports. On a
 * vivo phone with vivo's push service that is vivo, whose receiver's id becomes the push token; on a
 * vivo phone without it, the start falls to Aurora (EngageLab), whose receiver hands over the token
 * once connected and reports a message's arrival to the push server with the Aurora channel.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PushChannelsTest {
    /**
     * A getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        AppInitHelper.onAttachBaseContext(app)
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        // Set before each start step, because the step chooses its channel by manufacturer.
        ShadowBuild.setManufacturer("vivo")
    }

    @After
    fun tearDown() {
        PushClient.supported = false
    }

    @Test
    fun vivoPhoneWithVivoPushTakesTheVivoChannel() {
        PushClient.supported = true
        ZebraPushStartUp().create(app)

        // With support on, the kept channel is 10, and the start step must already have stored the
        // client's register id as the token.
        assertEquals(10, PushManager.activeChannel!!.channel)
        assertEquals("vivo-reg-1", PushManager.lastToken)
        // A later register id from the receiver replaces the token and sets its type to 10.
        PushMessageReceiverImpl().onReceiveRegId(app, "vivo-reg-2")
        assertEquals(10, PushManager.lastTokenType)
        assertEquals("vivo-reg-2", PushManager.lastToken)
    }

    @Test
    fun withoutVivoPushAuroraTokenAndArrivalAreReported() {
        val server = LocalApiServer.start()
        LocalApiServer.trustServerCertificate()
        server.pointAppAtServer()
        ZebraPushStartUp().create(app)
        // With vivo support off, the start step falls to channel 11.
        assertEquals(11, PushManager.activeChannel!!.channel)

        val receiver = AuroraUserReceiver()
        receiver.onConnectStatus(app, true)
        assertEquals(11, PushManager.lastTokenType)
        // The token is whatever the Aurora client reports as its registration id once connected.
        assertEquals(MTCorePrivatesApi.getRegistrationId(app), PushManager.lastToken)

        // pushTaskId is a number in the message's JSON, but the report is matched by the string
        // "88".
        val extras = Bundle().apply { putString("data", """{"pushTaskId":88,"pushExtension":"ext-b"}""") }
        receiver.onCustomMessage(app, CustomMessage("hello", extras))
        // The report reaches the server off the test thread, so this polls every 200 ms for up to
        // 20 s; with no report, report stays null and the !! below fails.
        val deadline = System.currentTimeMillis() + 20_000
        var report: Map<String, String>? = null
        while (report == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            @Suppress("UNCHECKED_CAST")
            val reports = server.state["push.reports"] as List<Map<String, String>>? ?: emptyList()
            // The server's list is locked while it is read, because it can be appended to during
            // the scan.
            report = synchronized(reports) { reports.firstOrNull { it["pushTaskId"] == "88" } }
        }
        // The arrival report must name the arrive path, channel "11" as a string, and the
        // message's extension.
        assertEquals("/vallenix-notify-push/android/push/analysis/arrive", report!!["path"])
        assertEquals("11", report["channel"])
        assertEquals("ext-b", report["pushExtension"])
    }
}
