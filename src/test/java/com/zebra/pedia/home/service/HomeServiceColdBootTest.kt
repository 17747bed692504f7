package com.zebra.pedia.home.service

import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.vallenix.android.aioral.hd.activity.HomeHDActivity
import com.vallenix.android.zebraenglish.LaunchHelper
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.vallenix.android.zebraenglish.aioral.home.notice.data.ServiceImproveNotice
import com.vallenix.android.zebraenglish.startup.startAndAgreeToPrivacy
import com.vallenix.android.zebraenglish.webapp.WebAppManager
import com.zebra.biz.home.HomeService
import com.zebra.localserver.LocalApiServer
import com.zebra.service.webapp.WebAppServiceApi
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSystemClock
import unnamed.CacheStore
import unnamed.GsonHolder
import unnamed.StabilityFlags
import unnamed.UserPreferences

/**
 * Once the privacy agreement is given, the start runs the home service's cold-boot jobs before it
 * opens the home: the service-improvement notice is fetched and cached for the home's notice dialog,
 * and the pre-downloader is set up so that the home, when it shows, pre-downloads the server's list.
 */
@RunWith(RobolectricTestRunner::class)
class HomeServiceColdBootTest {

    @After
    fun forgetStores() = CacheStore.stores.clear()

    @Test
    fun startCachesTheNoticeAndTheHomePreDownloads() {
        CacheStore.stores.clear()
        StabilityFlags.enabled = false
        LaunchHelper.lazyModuleInitialized = false
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start().apply { pointAppAtServer() }
        server.state["cdn.root"] = File("src/main/res/drawable-nodpi")
        val url = "https://${server.host()}/cdn/about_logo.png"
        server.state["predownload.list"] = listOf(mapOf("url" to url, "group" to 1, "priority" to 1, "resourceId" to 18))

        startAndAgreeToPrivacy()

        waitFor { UserPreferences.getValue("NoticeDialogStore.cached_data").orEmpty().isNotEmpty() }
        val cached = GsonHolder.GSON.fromJson(UserPreferences.getValue("NoticeDialogStore.cached_data"), ServiceImproveNotice::class.java)
        assertEquals("Our service is improving", cached.title)

        // Pre-downloading holds back for ten seconds after a foreground download (other tests' ones too).
        ShadowSystemClock.advanceBy(Duration.ofMinutes(10))
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        Robolectric.buildActivity(HomeActivity::class.java, started).setup()
        val file = WebAppServiceApi.h5WebAppCacheStorage.getFile(url)!!
        waitFor { file.exists() }
        assertArrayEquals(File("src/main/res/drawable-nodpi/about_logo.png").readBytes(), file.readBytes())
    }

    /**
     * The tablet's home service also loads the web app config and downloads the H5 resources it lists;
     * the home it names (the page the pre-downloader runs on, through HomeAutoServiceApi on a tablet) is
     * the tablet home.
     */
    @Test
    fun tabletServiceLoadsTheWebAppConfigAndNamesTheTabletHome() {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start().apply { pointAppAtServer() }
        WebAppManager.webAppConfig = null

        val h5 = listOf("common/vendor.js", "common/app.css").map { WebAppServiceApi.h5WebAppCacheStorage.getFile("https://${server.host()}/h5/$it")!! }
        h5.forEach { it.delete() } // the web app cache stays where the first test of this JVM put it

        val service = ARouter.getInstance().build("/homeService___device_hd/HomeService").navigation() as HomeService
        service.doColdBootJobs()
        waitFor { WebAppManager.webAppConfig != null && h5.all { it.exists() } }
        assertNotNull(WebAppManager.getEntryUrl("page_store", false))
        assertTrue(h5.all { it.exists() })
        assertEquals(HomeHDActivity::class.java.name, service.getHomeActivityName())
    }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
    }
}
