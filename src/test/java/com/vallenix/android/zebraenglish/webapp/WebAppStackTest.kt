package com.vallenix.android.zebraenglish.webapp

import android.net.Uri
import android.os.Looper
import com.zebra.android.common.base.YtkActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LogManager
import unnamed.WebAppStackOwner

/**
 * A screen's web app stack opens a page in a web view over the screen, with the page's query
 * and the app's common parameters; back on a page that is not ready closes it and the stack empties.
 */
@RunWith(RobolectricTestRunner::class)
class WebAppStackTest {

    /** A screen that hosts web app pages over its content, as the home screen does. */
    class StackScreen : YtkActivity(), WebAppStackOwner {
        override val webAppStack by lazy { WebAppStack(this) }
    }

    @Test
    fun pageLoadsWithCommonParamsAndBackClosesIt() {
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = RuntimeEnvironment.getApplication()
            override fun getUserAgent() = "test"
        }
        val screen = Robolectric.buildActivity(StackScreen::class.java).setup().visible().get()
        val stack = screen.webAppStack
        var exited = false
        stack.onWebAppExit = { exited = true }

        val page = stack.loadWebApp("https://h5.example/mall/index.html?from=home#/list", false, "Mall")!!
        shadowOf(Looper.getMainLooper()).idle()
        val loaded = Uri.parse(shadowOf(page.webView()).lastLoadedUrl)
        assertEquals("/mall/index.html", loaded.path)
        assertEquals("home", loaded.getQueryParameter("from"))
        assertEquals("Mall", loaded.getQueryParameter("title"))
        assertEquals("false", loaded.getQueryParameter("hideNavigation"))
        assertTrue(loaded.getQueryParameter("__zebraMask__")!!.isNotEmpty())

        assertTrue(stack.onBackPressed())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(stack.isEmpty())
        assertTrue(exited)
    }

    /** A page's close whose slide-out is cancelled (the platform then also ends it) exits the stack once. */
    @Test
    fun cancelledCloseExitsOnce() {
        val screen = Robolectric.buildActivity(StackScreen::class.java).setup().visible().get()
        val stack = screen.webAppStack
        var exits = 0
        stack.onWebAppExit = { exits++ }
        val page = stack.loadWebApp("https://h5.example/mall/index.html", false, "Mall")!!
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(stack.onBackPressed())
        page.container!!.animate().cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(1, exits)
    }
}
