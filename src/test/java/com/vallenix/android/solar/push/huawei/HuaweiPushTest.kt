package com.vallenix.android.solar.push.huawei

import android.app.Application
import android.content.Intent
import android.net.Uri
import com.huawei.hms.push.RemoteMessage
import com.vallenix.android.zebraenglish.startup.ZebraPushStartUp
import com.zebra.localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.vallenix.android.zebraenglish.util.UserProtocolRequestHelper
import unnamed.AppInitHelper
import unnamed.LogManager
import unnamed.PushManager

/**
 * On a Huawei phone the push start step makes HMS the channel; the token HMS hands over is
 * kept as this device's push token, and a message's arrival is reported to the push server with
 * the channel and the push task it names; a tap on a push opens its page (the config's home tab when
 * it names none) and is reported as a click.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HuaweiPushTest {
    private val app get() = RuntimeEnvironment.getApplication()

    private fun startPush(): LocalApiServer {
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
        return server
    }

    /** The push server's report of [pushTaskId], waiting up to 20 s for it. */
    private fun LocalApiServer.reportOf(pushTaskId: String): Map<String, String> {
        val deadline = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < deadline) {
            @Suppress("UNCHECKED_CAST")
            val reports = state["push.reports"] as List<Map<String, String>>? ?: emptyList()
            synchronized(reports) { reports.firstOrNull { it["pushTaskId"] == pushTaskId } }?.let { return it }
            Thread.sleep(200)
        }
        throw AssertionError("no report of push $pushTaskId")
    }

    @Test
    fun arrivalIsReportedWithTheHuaweiChannel() {
        val server = startPush()
        val service = Robolectric.setupService(HuaweiPushMessageService::class.java)
        service.onNewToken("hms-token-1")
        service.onMessageReceived(RemoteMessage("""{"pushTaskId":77,"pushExtension":"ext-a"}"""))

        assertEquals("hms-token-1", PushManager.lastToken)
        val report = server.reportOf("77")
        assertEquals("/vallenix-notify-push/android/push/analysis/arrive", report["path"])
        assertEquals("9", report["channel"])
        assertEquals("ext-a", report["pushExtension"])
    }

    @Test
    fun tapOpensTheHomeTabAndIsReportedAsAClick() {
        val server = startPush()
        // The user agreed to the privacy notice at the app's first start.
        UserProtocolRequestHelper.agreeGuardianAndPrivacy()
        val data = Uri.encode("""{"pushTaskId":78,"pushExtension":"ext-c"}""")
        val tap = Intent(app, HuaweiDeepLinkActivity::class.java).setData(Uri.parse("push://open?data=$data"))
        val screen = Robolectric.buildActivity(HuaweiDeepLinkActivity::class.java, tap).create().get()

        assertTrue(screen.isFinishing)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, opened.component!!.className)
        assertEquals(0, opened.getIntExtra("showing_tab", -1))
        assertEquals("/vallenix-notify-push/android/push/analysis/click", server.reportOf("78")["path"])
    }
}
