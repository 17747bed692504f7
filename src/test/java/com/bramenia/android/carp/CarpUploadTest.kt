/*
 * Two Robolectric tests of Carp. The first points the app at a LocalApiServer, inits Carp and
 * reports one event. It then polls the server's "frog.entries" list until that url appears and
 * checks the event's params and the state's user and device. The second wires a CarpDispatcher by
 * hand around a persister whose private enabled flag is cleared and expects no posted event to
 * remain in the CarpSource.
 */
package com.bramenia.android.carp

import android.app.Application
import com.bramenia.android.carp.dispatcher.CarpDispatcher
import com.bramenia.android.carp.persist.CarpPersister
import com.bramenia.android.carp.upload.CarpUploader
import com.zebra.localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.CarpConfig
import unnamed.CarpConfigImpl
import unnamed.CarpEvent
import unnamed.CarpEventBus
import unnamed.CarpSource
import unnamed.LogState
import unnamed.StateObservable

/**
 * A Carp event, built as CarpUtils builds it, is kept in Room under the header of the
 * app's state and uploaded to /statV4 of the host that the app's host setting names.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CarpUploadTest {
    @Test
    fun reportedEventReachesTheStatEndpoint() {
        val server = LocalApiServer.start()
        LocalApiServer.trustServerCertificate()
        server.pointAppAtServer()
        // As the log-and-Carp start step starts it, with the privacy terms agreed.
        Carp.hosts = CarpConfigImpl().getHosts()
        // User 42 and device "device-1" are the values checked later as the entry's userId and
        // deviceId.
        val state = LogState(42, "device-1", 7, "15", "1.0", "model", "maker", emptyMap(), "")
        Carp.init(RuntimeEnvironment.getApplication(), object : CarpConfig {
            override fun userPrivacyAgreed() = true
        }, StateObservable(state), false)

        // type 2 and versionCode "10" are set on the builder, while lesson "3" comes through
        // build's map; the assertions read lesson and versionCode back from the same entry.
        Carp.report(CarpEvent.Builder("/carp/lesson/enter").apply { type = 2; put("versionCode", "10") }.build(mapOf("lesson" to "3")))

        // Polls every 200 ms for up to 40 s, about 200 reads; a missing list counts as empty, so
        // reads before the first upload just loop again.
        val deadline = System.currentTimeMillis() + 40_000
        var entry: Map<String, String>? = null
        while (entry == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            @Suppress("UNCHECKED_CAST")
            val entries = server.state["frog.entries"] as List<Map<String, String>>? ?: emptyList()
            entry = synchronized(entries) { entries.firstOrNull { it["url"] == "/carp/lesson/enter" } }
        }
        assertTrue("the event did not reach /statV4", entry != null)
        assertEquals("3", entry!!["lesson"])
        assertEquals("10", entry["versionCode"])
        assertEquals("42", entry["userId"])
        assertEquals("device-1", entry["deviceId"])
    }

    @Test
    fun eventsLeaveMemoryWhenTheDatabaseCannotStoreThem() {
        val persister = CarpPersister(RuntimeEnvironment.getApplication(), false)
        // As the persister stays when its database fails to open.
        CarpPersister::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(persister, false)
        val source = CarpSource()
        val bus = CarpEventBus()
        val dispatcher = CarpDispatcher(source, CarpUploader(emptyList()), persister, bus, object : CarpConfig {
            override fun userPrivacyAgreed() = false
        })
        bus.post(LogState(42, "device-1", 7, "15", "1.0", "model", "maker", emptyMap(), ""))
        bus.post(CarpEvent.Builder("/carp/lesson/enter").build(mapOf("lesson" to "3")))
        // An IdleAction follows each posted event, so the second event comes after one idle round
        // has already been queued, the case the assertion calls the later event.
        dispatcher.cacheChannel.value.trySend(CarpDispatcher.DispatcherAction.IdleAction)
        bus.post(CarpEvent.Builder("/carp/lesson/leave").build(mapOf("lesson" to "3")))
        dispatcher.cacheChannel.value.trySend(CarpDispatcher.DispatcherAction.IdleAction)

        Thread.sleep(2_000)
        assertNull("the later event stayed in memory", source.cachedData())
    }
}
