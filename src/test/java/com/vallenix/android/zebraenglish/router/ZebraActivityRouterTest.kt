package com.vallenix.android.zebraenglish.router

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import unnamed.NativeRouteHandler

/**
 * The app's router sends a native URL to the route handler (of those META-INF/services
 * lists) whose patterns name its path, with the URL's query and the caller's extras; before the
 * privacy agreement a native URL is not routed without a screen to ask on; what no handler takes
 * falls back to a web page only for http(s) URLs.
 */
@RunWith(RobolectricTestRunner::class)
class ZebraActivityRouterTest {

    /** A route handler as the app's are registered (test resources list it). */
    class RecordingHandler : NativeRouteHandler {
        override fun getValidNativePatterns() = arrayOf("testPage")
        override fun route(path: String, params: MutableMap<String, String>, extra: Any?): Boolean {
            routed.add(Triple(path, HashMap(params), extra))
            return params["open"] == "1"
        }
    }

    companion object {
        val routed = ArrayList<Triple<String, Map<String, String>, Any?>>()
    }

    @Test
    fun nativeUrlsReachTheHandlerOfTheirPath() {
        val router = ZebraActivityRouter.routerInstance
        val extra = mapOf("from" to "test")

        assertTrue(router.dispatch("native://testPage?open=1&title=a%20b", null, extra))
        assertEquals(Triple("testPage", mapOf("open" to "1", "title" to "a%20b"), extra), routed.single())
        // The handler's answer is the router's; a path no handler names is not routed.
        assertFalse(router.dispatch("native://testPage?open=0", null, extra))
        assertFalse(router.dispatch("native://noSuchPage", null, extra))
        assertEquals(2, routed.size)
        // Only http(s) URLs fall back to a web page.
        assertFalse(router.dispatch("native://noSuchPage", "ftp://files.example/a", extra))

        // Without the privacy agreement and with no screen to ask on, nothing is routed.
        assertFalse(router.route("native://testPage?open=1", null, extra))
        assertEquals(2, routed.size)
    }
}
