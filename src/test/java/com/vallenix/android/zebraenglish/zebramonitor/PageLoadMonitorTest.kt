/*
 * Two tests. The first starts the local server, initialises Carp with privacy agreed and a fixed
 * log state, then ARouter, since the monitor is fetched by route only after both are ready. It
 * drives three monitor calls while advancing Robolectric's clock, then polls the entries the
 * server records. The second turns APM on, records a start and an end for a page that names
 * itself, and reads the report from the captured log.
 */
package com.vallenix.android.zebraenglish.zebramonitor

import android.app.Activity
import android.os.Looper
import com.alibaba.android.arouter.launcher.ARouter
import com.bramenia.android.carp.Carp
import com.vallenix.android.zebraenglish.monitor.api.pageload.IPageLoadMonitorService
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock
import unnamed.ActivityLoadTracker
import unnamed.ApmConfig
import unnamed.CarpConfig
import unnamed.CarpConfigImpl
import unnamed.LogState
import unnamed.PageNameProvider
import unnamed.StateObservable

/**
 * The page-load monitor (its route /monitor/pageLoadService) times a key page from its
 * start, and from its data's start, to its end, and sends the times as a Carp metric that reaches
 * /statV4.
 */
@RunWith(RobolectricTestRunner::class)
class PageLoadMonitorTest {
    @Test
    fun keyPageLoadTimeReachesTheStatEndpoint() {
        val server = LocalApiServer.start()
        LocalApiServer.trustServerCertificate()
        server.pointAppAtServer()
        // As the log-and-Carp start step starts Carp, with the privacy terms agreed.
        Carp.hosts = CarpConfigImpl().getHosts()
        Carp.init(RuntimeEnvironment.getApplication(), object : CarpConfig {
            override fun userPrivacyAgreed() = true
        }, StateObservable(LogState(42, "device-1", 7, "15", "1.0", "model", "maker", emptyMap(), "")), false)
        ARouter.init(RuntimeEnvironment.getApplication())
        // navigation() returns whatever is registered under the route; the cast fails if that is
        // not the monitor service.
        val monitor = ARouter.getInstance().build("/monitor/pageLoadService").navigation() as IPageLoadMonitorService

        monitor.onKeyPageLoadStart("HomePage")
        // Robolectric's clock is advanced, not real time: start at 0, data start at 300, end at
        // 1000, so the expected totalTime is 1000 and loadDataTime is 1000 − 300 = 700.
        ShadowSystemClock.advanceBy(Duration.ofMillis(300))
        monitor.onKeyPageLoadDataStart("HomePage")
        ShadowSystemClock.advanceBy(Duration.ofMillis(700))
        monitor.onKeyPageLoadEnd("HomePage")

        // Carp sends on its own schedule, so the test polls every 200 ms for up to 40 seconds.
        val deadline = System.currentTimeMillis() + 40_000
        var entry: Map<String, String>? = null
        while (entry == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(200)
            @Suppress("UNCHECKED_CAST")
            val entries = server.state["frog.entries"] as List<Map<String, String>>? ?: emptyList()
            // Holds the list's lock while searching, since entries can arrive from the server
            // during the poll.
            entry = synchronized(entries) { entries.firstOrNull { it["url"] == "Zebra/KeyPage/LoadTime" } }
        }
        assertTrue("the metric did not reach /statV4", entry != null)
        assertEquals("HomePage", entry!!["page"])
        // Entry values are strings, so the times are compared as text.
        assertEquals("1000", entry["totalTime"])
        assertEquals("700", entry["loadDataTime"])
    }

    class NamedPage : Activity(), PageNameProvider {
        override val pageName = "NamedPage"
    }

    /** A page that names itself has its load time reported under that name. */
    @Test
    fun namedPageLoadIsReportedUnderItsName() {
        // The flag is global; it is on only around the tracking and switched off again before the
        // checks.
        ApmConfig.enabled = true
        val page = Robolectric.buildActivity(NamedPage::class.java).get()
        ActivityLoadTracker.recordStart(page)
        ActivityLoadTracker.recordEnd(page)
        shadowOf(Looper.getMainLooper()).idle()
        ApmConfig.enabled = false
        // Reports are read from Robolectric's captured log under the "Apm" tag; the list is the
        // failure message, so a miss shows what was logged.
        val reports = ShadowLog.getLogsForTag("Apm").map { it.msg }
        assertTrue("$reports", reports.any { it.startsWith("/event/performance/track/pageload {page=NamedPage,") })
    }
}
