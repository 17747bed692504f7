package com.vallenix.android.zebra.downloadcomponent

import com.zebra.localserver.LocalApiServer
import com.zebra.service.download.DownloaderServiceApi
import java.io.File
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlin.io.path.createTempDirectory
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.AudioDownloadCallback
import unnamed.LogManager

/**
 * The download service, found through the router, fetches an audio file from the CDN into the
 * resource directory; a file the CDN does not have is reported as failed.
 */
@RunWith(RobolectricTestRunner::class)
class AudioDownloadTest {

    private fun download(url: String): File? {
        val result = CompletableFuture<File?>()
        DownloaderServiceApi.downloadAudioFileByUrl(url, object : AudioDownloadCallback {
            override fun onSuccess(file: File) { result.complete(file) }
            override fun onFailed() { result.complete(null) }
        })
        return result.get(20, TimeUnit.SECONDS)
    }

    @Test
    fun audioComesFromTheCdnAndAMissingOneFails() {
        // As the start (InitYtkStartUp) hands the app to the common code.
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        val cdn = createTempDirectory("cdn").toFile()
        val audio = ByteArray(3000) { (it * 7).toByte() }
        File(cdn, "lesson/a.aac").apply { parentFile!!.mkdirs() }.writeBytes(audio)
        server.state["cdn.root"] = cdn

        val file = download("https://${server.host()}/cdn/lesson/a.aac")
        assertTrue(file!!.isFile)
        assertArrayEquals(audio, file.readBytes())
        assertNull(download("https://${server.host()}/cdn/lesson/missing.aac"))
    }
}
