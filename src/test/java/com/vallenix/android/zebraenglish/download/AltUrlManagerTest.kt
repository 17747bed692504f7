/*
 * Checks that a CDN url resolves to itself until a download from its host fails. After that it
 * resolves to the same path on the next host. The first value of the returned pair tells whether a
 * switch applied.
 */
package com.vallenix.android.zebraenglish.download

import com.vallenix.android.zebraenglish.zdownload.OkHttpBuilderProvider
import com.vallenix.android.zebraenglish.zdownload.ZDownloadWrapperKt
import com.zebra.android.downloader.core.DownloadConfig
import com.zebra.android.downloader.state.DownloadState
import java.io.File
import kotlin.io.path.createTempDirectory
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A download that fails on a CDN host sends the host's next downloads to the next CDN,
 * until the window since the switch has passed.
 */
@RunWith(RobolectricTestRunner::class)
class AltUrlManagerTest {

    @Test
    fun failedDownloadMovesItsHostToTheNextCdn() {
        val url = "https://cdn-gamma.cdn.zebra.example/lesson/a.mp3"
        // Before any failure the answer is (false, url), meaning there is no alternative host.
        assertEquals(false to url, AltUrlManager.resolveAltUrl(url))

        val target = File(createTempDirectory("dl").toFile(), "a.mp3")
        val state = runBlocking {
            // This download must end Failed, and that failure is what moves the host.
            ZDownloadWrapperKt.createDownloadTask(GlobalScope, url, target, DownloadConfig(false, OkHttpBuilderProvider(), 126)).await()
        }
        assertTrue(state is DownloadState.Failed)

        val deadline = System.currentTimeMillis() + 5_000
        // The switch may be recorded after await returns, so this polls for up to 5 seconds
        // instead of checking once.
        while (!AltUrlManager.resolveAltUrl(url).first && System.currentTimeMillis() < deadline) Thread.sleep(20)
        // Example: cdn-gamma becomes cdn-gamma1, and the rest of the url stays the same.
        assertEquals(true to "https://cdn-gamma1.cdn.zebra.example/lesson/a.mp3", AltUrlManager.resolveAltUrl(url))
    }
}
