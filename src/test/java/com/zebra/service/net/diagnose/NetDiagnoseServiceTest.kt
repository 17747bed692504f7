package com.zebra.service.net.diagnose

import com.zebra.localserver.LocalApiServer
import android.os.Looper
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The network diagnosis, found through its route, probes the hosts it is given (here the
 * local server) and hands the whole log to the finish callback.
 */
@RunWith(RobolectricTestRunner::class)
class NetDiagnoseServiceTest {
    @Test
    fun givenHostIsProbed() {
        val host = LocalApiServer.start().host()
        val updates = mutableListOf<String>()
        var log: String? = null
        NetDiagnoseReportServiceApi.startNetDiagnose({ updates.add(it) }, { log = it.toString() }, listOf(host), false)
        // The diagnosis runs on its own thread and reports on the main thread.
        val deadline = System.currentTimeMillis() + 20_000
        while (log == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val text = log.orEmpty()
        assertTrue(text, text.contains("Domain: $host") && text.contains("TCP ${host.substringAfter(':')}: connected"))
        assertTrue(updates.size >= 3)
    }
}
