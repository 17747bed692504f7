/*
 * Clears every process-wide flag and cache the start reads, points the app at the local API
 * server, then runs the phone's start with privacy agreed. The config arrives on background jobs,
 * so the test idles the main looper until it is set. Only then does it route a page-key link and a
 * commodity link and read the URLs of the screens they start.
 */
package com.vallenix.android.zebraenglish.webapp

import android.os.Looper
import com.vallenix.android.zebraenglish.LaunchHelper
import com.vallenix.android.zebraenglish.aioral.home.activity.HomeActivity
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.startup.startAndAgreeToPrivacy
import com.vallenix.android.zebraenglish.webapp.activity.WebAppActivity
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.CacheStore
import unnamed.LogManager
import unnamed.StabilityFlags

/**
 * On a phone the start's cold-boot jobs load the server's web app config, so a
 * page key opens the page the config names and a commodity link opens that commodity's page.
 */
@RunWith(RobolectricTestRunner::class)
class WebAppConfigOnPhoneTest {

    /**
     * Clears the stores after the test as well, so a config cached in this run cannot reach later
     * tests in the same process.
     */
    @After
    fun forgetStores() = CacheStore.stores.clear()

    @Test
    fun afterThePhonesStartPageKeysAndCommodityLinksOpenTheConfiguredPages() {
        // Resets state an earlier test may have left, so the start begins cold and the poll below
        // can only end on a newly loaded config.
        CacheStore.stores.clear()
        StabilityFlags.enabled = false
        LaunchHelper.lazyModuleInitialized = false
        WebAppManager.webAppConfig = null
        // The certificate is trusted before the server starts taking requests; pointAppAtServer
        // then sends the app's API calls to this server.
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start().apply { pointAppAtServer() }

        startAndAgreeToPrivacy()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // nextStartedActivity removes the home screen from Robolectric's queue, so the later reads
        // see only the screens the router starts.
        assertEquals(HomeActivity::class.java.name, app.nextStartedActivity.component!!.className)

        // Idles the looper in 50 ms steps and sleeps so background threads can run, giving up
        // after 15 seconds so a missing config fails the assert below instead of hanging.
        val deadline = System.currentTimeMillis() + 15_000
        while (WebAppManager.webAppConfig == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        assertNotNull(WebAppManager.webAppConfig)

        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        val router = ZebraActivityRouter.routerInstance
        assertTrue(router.dispatch("native://webApp?key=page_store", null, emptyMap()))
        val store = app.nextStartedActivity
        assertEquals(WebAppActivity::class.java.name, store.component!!.className)
        assertEquals("https://${server.host()}/h5/mall/index.html#/store", store.getStringExtra("url"))

        assertTrue(router.dispatch("native://commodityDetail?id=12", null, emptyMap()))
        // The id 12 from the link lands as the query of the commodityDetails route.
        assertEquals("https://${server.host()}/h5/mall/index.html#/commodityDetails?id=12",
            app.nextStartedActivity.getStringExtra("url"))
    }
}
