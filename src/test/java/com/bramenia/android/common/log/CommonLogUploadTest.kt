package com.bramenia.android.common.log

import android.app.Application
import com.zebra.localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.ClogConfigImpl
import unnamed.CommonLogOptions
import unnamed.LogState
import unnamed.StateObservable

/**
 * CommonLog: a log sent to the client, started as the log-and-Carp start step starts it,
 * is kept in Room and uploaded in Carp's batch format to /statV4 of the host that the app's host
 * setting names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CommonLogUploadTest {
    @Test
    fun sentLogReachesTheStatEndpoint() {
        val server = LocalApiServer.start()
        LocalApiServer.trustServerCertificate()
        server.pointAppAtServer()
        CommonLogClient.hosts = ClogConfigImpl().getHosts()
        val state = LogState(42, "device-1", 7, "15", "1.0", "model", "maker", emptyMap(), "")
        CommonLogClient.init(RuntimeEnvironment.getApplication(), CommonLogOptions(), StateObservable(state), false)

        CommonLogClient.c(CommonLog("/commonlog/lesson/enter").apply { params = mapOf("lesson" to "3"); timestamp = 1L })

        val deadline = System.currentTimeMillis() + 40_000
        var entry: Map<String, String>? = null
        while (entry == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            @Suppress("UNCHECKED_CAST")
            val entries = server.state["frog.entries"] as List<Map<String, String>>? ?: emptyList()
            entry = synchronized(entries) { entries.firstOrNull { it["url"] == "/commonlog/lesson/enter" } }
        }
        assertTrue("the log did not reach /statV4", entry != null)
        assertEquals("3", entry!!["lesson"])
    }
}
