package com.vallenix.android.zebraenglish.videocache

import com.sun.net.httpserver.HttpServer
import com.vallenix.android.zebraenglish.storage.StorageUtil
import java.io.File
import java.net.InetSocketAddress
import java.net.URL
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.CompatUtils
import unnamed.LogManager

/**
 * The preload manager builds the shared video proxy once; a video played through its
 * proxy address is fetched from its source, kept in video_cache_dir, and played from that file
 * the next time.
 */
@RunWith(RobolectricTestRunner::class)
class PreloadManagerTest {

    @Test
    fun aVideoPlayedThroughTheProxyIsCachedAndThenPlayedFromItsFile() {
        // The app's context, as the start's InitYtkStartUp hands it on.
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        val video = ByteArray(20_000) { (it * 7).toByte() }
        var fetches = 0
        // The cache folder outlives the run: a name of its own keeps an earlier run's file out.
        val name = "lesson-${System.nanoTime()}.mp4"
        val source = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/$name") { exchange ->
                fetches++
                exchange.responseHeaders.add("Content-Type", "video/mp4")
                exchange.sendResponseHeaders(200, video.size.toLong())
                exchange.responseBody.use { it.write(video) }
            }
            start()
        }
        try {
            val manager = PreloadManager.getInstance()
            assertTrue(manager.cacheProxy === CompatUtils.sHelper)
            val url = "http://127.0.0.1:${source.address.port}/$name"

            val proxied = manager.cacheProxy.getProxyUrl(url)
            assertTrue(proxied.startsWith("http://127.0.0.1:"))
            assertArrayEquals(video, URL(proxied).readBytes())

            val cacheDir = File(StorageUtil.externalPackageDir.value, "video_cache_dir")
            val cached = manager.cacheProxy.getCacheFile(url)
            assertEquals(cacheDir, cached.parentFile)
            repeat(50) { if (!cached.exists()) Thread.sleep(20) }
            assertArrayEquals(video, cached.readBytes())
            assertEquals("file://${cached.path}", manager.cacheProxy.getProxyUrl(url))
            assertEquals(1, fetches)
        } finally {
            source.stop(0)
        }
    }
}
