package com.vallenix.android.zebraenglish.webapp

import android.os.Looper
import com.zebra.localserver.LocalApiServer
import com.zebra.service.webapp.WebAppServiceApi
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LogManager

/**
 * The web app manager fetches the web app config from the server, answers page entry URLs
 * from it, and downloads the H5 resources it lists into the cache that the pages read them from.
 */
@RunWith(RobolectricTestRunner::class)
class WebAppManagerTest {

    private fun waitFor(what: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!what() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun configFromServerGivesEntryUrlsAndResourcesAreCached() {
        val server = LocalApiServer.start()
        LocalApiServer.trustServerCertificate()
        server.pointAppAtServer()
        // As the start (InitYtkStartUp) hands the app to the common code.
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        val manager = WebAppServiceApi.getWebAppManager()

        var ended = false
        manager.checkResources(2) { ended = true }
        waitFor { ended }

        val mall = "https://${server.host()}/h5/mall/index.html#/"
        assertEquals(mall, manager.getEntryUrl("page_ip_mall", false))
        assertEquals("${mall}commodityDetails?id=7", manager.getCommodityDetailUrl(7))
        assertNull(manager.getEntryUrl("page_unknown", false))
        // Robolectric's device reports no memory, too little to preload pages.
        assertNull(manager.getPreloadUrl("tab_sale"))

        val cached = WebAppServiceApi.h5WebAppCacheStorage.getFile("https://${server.host()}/h5/common/vendor.js")!!
        waitFor { cached.isFile }
        assertEquals(File(LocalApiServer.HOME, "data/h5/common/vendor.js").readText(), cached.readText())
    }
}
