/*
 * Runs the app's start-up against the local API server with privacy consent given, then logs one
 * SLS event. It polls the server's recorded stat entries until that event appears or 40 seconds
 * pass. The checks cover the event's field, which arrives as a string, and its info level.
 */
package com.vallenix.android.zebraenglish.log

import android.Manifest
import android.os.Looper
import com.vallenix.android.zebraenglish.LaunchHelper
import com.vallenix.android.zebraenglish.startup.startAndAgreeToPrivacy
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CacheStore
import unnamed.StabilityFlags

/**
 * An SLS event that the app logs goes, once consent has started the common log, into the
 * CommonLog pipeline, which stores it and uploads it to the stat endpoint of the app's host.
 */
@RunWith(RobolectricTestRunner::class)
class ClogUploadTest {

    /**
     * Clears CacheStore's stores after the test, so stored preferences such as consent do not
     * carry into the next test.
     */
    @After
    fun forgetStores() = CacheStore.stores.clear()

    @Test
    fun slsEventReachesTheStatEndpoint() {
        StabilityFlags.enabled = false
        Thread.setDefaultUncaughtExceptionHandler { _, e -> e.printStackTrace() }
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start().apply { pointAppAtServer() }
        // The API calls check the network state, which the test application does not hold without
        // this grant.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        LaunchHelper.lazyModuleInitialized = false
        startAndAgreeToPrivacy()

        SlsClog.logEvent("event/clogUpload/check", "order" to 42)

        val deadline = System.currentTimeMillis() + 40_000
        var entry: Map<String, String>? = null
        while (entry == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(200)
            @Suppress("UNCHECKED_CAST")
            val entries = server.state["frog.entries"] as List<Map<String, String>>? ?: emptyList()
            entry = synchronized(entries) { entries.firstOrNull { it["url"] == "event/clogUpload/check" } }
        }
        assertTrue("the event did not reach /statV4", entry != null)
        // The Int 42 logged above arrives as the string "42".
        assertEquals("42", entry!!["order"])
        assertEquals("info", entry["_level"])
    }
}
