package com.vallenix.android.solar.push.huawei

import android.app.Application
import com.huawei.hms.push.RemoteMessage
import com.vallenix.android.zebraenglish.startup.ZebraPushStartUp
import com.zebra.localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowBuild
import unnamed.AppInitHelper
import unnamed.LogManager
import unnamed.PushManager

/**
 * Job 34: on a Huawei phone the push start step makes HMS the channel; the token HMS hands over is
 * kept as this device's push token, and a message's arrival is reported to the push server with
 * the channel and the push task it names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HuaweiPushTest {
    @Test
    fun arrivalIsReportedWithTheHuaweiChannel() {
        val app = RuntimeEnvironment.getApplication()
        AppInitHelper.onAttachBaseContext(app)
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        val server = LocalApiServer.start()
        LocalApiServer.trustServerCertificate()
        server.pointAppAtServer()
        ShadowBuild.setManufacturer("HUAWEI")

        ZebraPushStartUp().create(app)
        val service = Robolectric.setupService(HuaweiPushMessageService::class.java)
        service.onNewToken("hms-token-1")
        service.onMessageReceived(RemoteMessage("""{"pushTaskId":77,"pushExtension":"ext-a"}"""))

        assertEquals("hms-token-1", PushManager.lastToken)
        val deadline = System.currentTimeMillis() + 20_000
        var report: Map<String, String>? = null
        while (report == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            @Suppress("UNCHECKED_CAST")
            val reports = server.state["push.reports"] as List<Map<String, String>>? ?: emptyList()
            report = synchronized(reports) { reports.firstOrNull { it["pushTaskId"] == "77" } }
        }
        assertEquals("/vallenix-notify-push/android/push/analysis/arrive", report!!["path"])
        assertEquals("9", report["channel"])
        assertEquals("ext-a", report["pushExtension"])
    }
}
