package com.vallenix.android.zebraenglish.aioral.home.setting.activity

import android.content.Intent
import android.os.Looper
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The network diagnosis screen logs the public address that the feedback service sees, the CDN
 * probe of each given resource and the diagnosis of each given host, then enables "copy result".
 */
@RunWith(RobolectricTestRunner::class)
class NetworkDiagnoseTest {

    @Test
    fun logsAddressProbeAndHostDiagnosis() {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start().apply { pointAppAtServer() }
        val intent = Intent(RuntimeEnvironment.getApplication(), NetworkDiagnoseActivity::class.java)
            .putStringArrayListExtra("given_domains", arrayListOf(server.host()))
            .putStringArrayListExtra("given_cdn_urls", arrayListOf("https://${server.host()}/conan-feedback/android/ip"))
        val activity = Robolectric.buildActivity(NetworkDiagnoseActivity::class.java, intent).setup().get()
        val copy = activity.findViewById<android.view.View>(com.vallenix.android.zebraenglish.home.R.id.copyResultTv)
        val deadline = System.currentTimeMillis() + 20_000
        while (!copy.isEnabled && System.currentTimeMillis() < deadline) {
            // The screen's steps wait on the main thread's clock (half a second between them).
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        val log = activity.findViewById<android.widget.TextView>(com.vallenix.android.zebraenglish.home.R.id.resultTv).text.toString()
        assertTrue(log, log.contains("本机公网 IP: 127.0.0.1"))
        assertTrue(log, log.contains("资源获取成功"))
        assertTrue(log, log.contains("TCP ${server.host().substringAfter(':')}: connected"))
        assertTrue(copy.isEnabled)
    }
}
