package com.vallenix.zebraenglish.moment.common.utils

import android.Manifest
import android.os.Looper
import com.zebra.localserver.LocalApiServer
import java.io.File
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.LogManager

/**
 * The moment share provider (/videocommon/share_help) asks the moment server where the
 * moment leads, loads its cover from the CDN and hands the picture to the WeChat share, which asks
 * the WeChat SDK whether WeChat is installed (here it is not, so nothing is sent).
 */
@RunWith(RobolectricTestRunner::class)
class ZebraVideoShareHelperTest {
    @Test
    fun shareLoadsTheCoverAndHandsItToWeChat() {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        val app = RuntimeEnvironment.getApplication()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        server.pointAppAtServer()
        server.state["cdn.root"] = File("src/main/res/drawable-nodpi")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)

        ZebraVideoShareHelperWrapper().share(77, 5, "https://${server.host()}/cdn/ai_oral_common_empty_ic.png")

        fun weChatAsked() = ShadowLog.getLogsForTag("MicroMsg.SDK.WXApiImplV10").any { it.msg.contains("isWXAppInstalled") }
        repeat(200) {
            if (weChatAsked()) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        assertTrue(weChatAsked())
    }
}
