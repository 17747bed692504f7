package com.vallenix.android.zebraenglish.util.logger

import android.Manifest
import android.net.InetAddresses
import android.os.Looper
import com.vallenix.android.zebraenglish.storage.ResourceFileHelper
import com.zebra.localserver.LocalApiServer
import com.zebra.service.uploader.UploaderServiceApi
import java.io.ByteArrayInputStream
import java.io.File
import java.time.Duration
import java.util.zip.ZipInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * The log manager that the uploader service gives zips the log directory and
 * uploads it to the storage through the OSS SDK (with the credentials the OSS server hands out),
 * then reports the uploaded file's address to the feedback server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [LogUploadTest.NumericAddress::class])
class LogUploadTest {

    /** As on a device, only an address literal is numeric (the JVM's emulation also counts names that resolve, such as localhost). */
    @Implements(InetAddresses::class)
    class NumericAddress {
        companion object {
            @JvmStatic
            @Implementation
            fun isNumericAddress(address: String) = address.matches(Regex("[0-9.]+|[0-9a-fA-F:]*:[0-9a-fA-F:.]*"))
        }
    }

    @Test
    fun logDirectoryIsZippedUploadedAndReported() {
        val app = RuntimeEnvironment.getApplication()
        // As the start (InitYtkStartUp) hands the app to the common code.
        unnamed.LogManager.getInstance().appDelegate = object : unnamed.LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_NETWORK_STATE)
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        server.pointAppAtServer()
        File(ResourceFileHelper.getZebraLogDir().apply { mkdirs() }, "app.log").writeText("lesson opened\n")

        UploaderServiceApi.logManager.uploadAndReport(77L, null)
        @Suppress("UNCHECKED_CAST")
        val reports = { server.state["log.reports"] as List<String>? ?: emptyList() }
        val deadline = System.currentTimeMillis() + 20_000
        while (reports().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        val report = reports().single()
        assertTrue(report, "77" in report && "\"status\":2" in report)

        @Suppress("UNCHECKED_CAST")
        val objects = server.state["oss.objects"] as Map<String, ByteArray>
        val zip = objects.entries.single { it.key.endsWith("_zebenglish.zip") }.value
        val entries = ZipInputStream(ByteArrayInputStream(zip)).use { z ->
            generateSequence { z.nextEntry }.associate { it.name to z.readBytes().decodeToString() }
        }
        assertEquals("lesson opened\n", entries.entries.single { it.key.endsWith("app.log") }.value)
    }
}
