package unnamed

import android.os.Looper
import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadServiceImpl
import com.vallenix.android.zebraenglish.predownloader.predownload.PreDownloadUri
import com.zebra.localserver.LocalApiServer
import com.zebra.service.predownload.PreDownloadServiceApi
import com.zebra.service.webapp.WebAppServiceApi
import java.io.File
import java.time.Duration
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock

/**
 * Pre-downloading of the web app's H5 resources: on an enabled page the server's list is fetched,
 * the web app resource (group 1) that the web app cache lacks is downloaded, and WebAppPreDownloader
 * moves it into the web app cache, where the web pages read it; a cached resource is not asked for again.
 */
@RunWith(RobolectricTestRunner::class)
class WebAppPreDownloaderTest {

    @Test
    fun listedWebAppResourceLandsInTheWebAppCache() {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        server.pointAppAtServer()
        server.state["cdn.root"] = File("src/main/res/drawable-nodpi")
        val url = "https://${server.host()}/cdn/ai_oral_common_empty_ic.png"
        server.state["predownload.list"] = listOf(mapOf("url" to url, "group" to 1, "priority" to 1, "resourceId" to 7))

        PreDownloadServiceApi.getPreDownloaderInit().init {
            addEnablePages(listOf("HomePage"))
            setDownloaders(listOf(WebAppPreDownloader()))
        }
        // Pre-downloading holds back for ten seconds after a foreground download (other tests' ones too).
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10))
        (PreDownloadServiceApi.getPreDownloaderInit() as PreDownloadServiceImpl).start("HomePage")

        val cached = WebAppServiceApi.h5WebAppCacheStorage.getFile(url)!!
        val deadline = System.currentTimeMillis() + 15_000
        while (!cached.exists() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertArrayEquals(File("src/main/res/drawable-nodpi/ai_oral_common_empty_ic.png").readBytes(), cached.readBytes())
        assertFalse(WebAppPreDownloader().needsDownload(PreDownloadUri(url, 1, 1, 7)))
    }
}
