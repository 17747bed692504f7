package com.zebra.pedia.home.service.internal

import android.net.Uri
import android.os.Looper
import com.sun.net.httpserver.HttpServer
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.zebra.biz.home.support.HomeSupportServiceApi
import com.zebra.localserver.LocalApiServer
import com.zebra.service.privacy.PrivacyServiceApi
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CacheStore
import unnamed.LogManager

/**
 * A short link held for the home is followed on the home's resume; the page its long link names
 * (nativeUrl, no login needed) opens. The short-link server is a small server of this test that the
 * device reaches as its HTTP proxy: it redirects the short link to its long link.
 */
@RunWith(RobolectricTestRunner::class)
class AppLinkTest {
    private val page = "https://h5.example/short/index.html"
    private val asked = ArrayList<String>()
    private val shortLinks = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            val uri = exchange.requestURI.toString()
            asked.add(uri)
            if (uri.endsWith("/s/abc")) {
                val native = "native://h5?url=" + Uri.encode(page) + "&title=Short"
                exchange.responseHeaders.add("Location", "http://link-a.example/l?needLogin=0&nativeUrl=" + Uri.encode(native))
                exchange.sendResponseHeaders(302, -1)
            } else {
                exchange.sendResponseHeaders(200, -1)
            }
            exchange.close()
        }
        start()
    }

    @After
    fun tearDown() {
        System.clearProperty("http.proxyHost")
        System.clearProperty("http.proxyPort")
        shortLinks.stop(0)
        CacheStore.stores.clear()
    }

    @Test
    fun shortLinkOpensItsLongLinksPageOnTheHomesResume() {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        PrivacyServiceApi.agreeUserGuardianAndPrivacyForAutoTask()
        // As the start (InitYtkStartUp) hands the app to the common code.
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        System.setProperty("http.proxyHost", "127.0.0.1")
        System.setProperty("http.proxyPort", shortLinks.address.port.toString())

        // A host not on the short-link list is dropped.
        HomeSupportServiceApi.appLinkManager.setPendingUri(Uri.parse("http://other.example/s/abc"))
        assertFalse(HomeSupportServiceApi.appLinkManager.hasPendingUri())

        HomeSupportServiceApi.appLinkManager.setPendingUri(Uri.parse("http://link-a.example/s/abc"))
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        var started = shadowOf(app).nextStartedActivity
        var waited = 0
        while (started?.getStringExtra("url") != page && waited++ < 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            started = shadowOf(app).nextStartedActivity ?: started
        }
        assertEquals(page, started!!.getStringExtra("url"))
        assertEquals("Short", started.getStringExtra("title"))
        assertEquals("http://link-a.example/s/abc", asked.first())
        // Followed once: the link is used up.
        assertFalse(HomeSupportServiceApi.appLinkManager.hasPendingUri())
    }
}
