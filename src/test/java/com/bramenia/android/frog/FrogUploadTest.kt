package com.bramenia.android.frog

import android.app.ActivityManager
import android.app.Application
import com.bramenia.android.frog.model.FrogData
import com.bramenia.android.frog.model.Packet
import com.bramenia.android.frog.persistence.StorageImpl
import kotlinx.coroutines.runBlocking
import com.zebra.localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import unnamed.DeviceInfo
import unnamed.FrogDeviceInfoProvider
import unnamed.FrogSettings
import unnamed.FrogHostsImpl
import unnamed.FrogInterceptor
import unnamed.NewFrogConfigAdapter
import unnamed.SeqIdGeneratorImpl
import unnamed.TimeProvider
import unnamed.TimestampPair

/**
 * A Frog event logged in the test environment is stamped, stored and uploaded to /statV4
 * of the host that the app's host setting names (the local server).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FrogUploadTest {
    /** The app's Frog settings, as NewFrogConfigImpl gives them for a signed-in test user. */
    private val settings = object : FrogDeviceInfoProvider {
        override val userId = 42L
        override val productId = 7
        override val osVersion = "vendor-test"
        override val deviceId = "device-1"
        override val oaid: String? = null
        override val androidId: String? = "android-1"
        override val memoryInfo: ActivityManager.MemoryInfo? = null
        override fun isOnline() = false
        override fun isEmulator() = false
        override fun getAvailableStorage() = 1L
        override fun getTotalStorage() = 2L
        override fun getExtraInfo() = emptyList<FrogInterceptor>()
        override fun getVersionName() = "1.0"
        override fun getBootTime() = 0L
    }

    @Test
    fun loggedEventReachesTheStatEndpoint() {
        val server = LocalApiServer.start()
        LocalApiServer.trustServerCertificate()
        server.pointAppAtServer()
        val app = RuntimeEnvironment.getApplication()
        // As NewFrogStartUp starts the SDK outside the online environment.
        Frog.initialize(
            app, NewFrogConfigAdapter(settings), "test-key", settings.isOnline(), { settings.userId.toInt() },
            settings.productId, settings.osVersion, DeviceInfo(app, settings.deviceId, "", "", "", "android-1"),
            FrogSettings(FrogHostsImpl().frogHost, 0), TimestampPair(settings::getAvailableStorage, settings::getTotalStorage)
        )

        Frog.logData(FrogData(7, "1.0", "/event/Home/enter", 0L, mapOf("tab" to "lesson")))

        val deadline = System.currentTimeMillis() + 20_000
        var entry: Map<String, String>? = null
        while (entry == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(100)
            @Suppress("UNCHECKED_CAST")
            val entries = server.state["frog.entries"] as List<Map<String, String>>? ?: emptyList()
            entry = synchronized(entries) { entries.firstOrNull { it["url"] == "/event/Home/enter" } }
        }
        assertTrue("the event did not reach /statV4", entry != null)
        assertEquals("lesson", entry!!["tab"])
        assertEquals("42", entry["userId"])
        assertEquals("device-1", entry["deviceId"])
    }

    /** A stored entry as large as the upload limit is still taken, so it cannot block the rest. */
    @Test
    fun entryAsLargeAsTheLimitIsPeekedAndDeleted() = runBlocking {
        val storage = StorageImpl(RuntimeEnvironment.getApplication(), TimeProvider { 1L }, false)
        storage.put(Packet().also { it.data = listOf(ByteArray(8), ByteArray(2)) })
        val (packet, token) = storage.peek(10, 8)
        assertEquals(listOf(8), packet!!.getData()!!.map { it.size })
        assertTrue(storage.deleteByPeekToken(token))
        assertEquals(listOf(2), storage.peek(10, 8).first!!.getData()!!.map { it.size })
    }

    /** Event ids keep growing when the clock steps back just as a millisecond's 4096 ids run out. */
    @Test
    fun eventIdsGrowWhenTheClockStepsBack() {
        var reads = 0
        val ids = SeqIdGeneratorImpl(TimeProvider { if (++reads <= 4096) 1000L else 999L })
        val issued = List(4100) { ids.next() }
        assertTrue("an id did not exceed the one before", issued.zipWithNext().all { (a, b) -> b > a })
    }
}
