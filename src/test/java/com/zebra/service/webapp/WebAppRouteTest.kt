/*
 * Each test points the logging delegate at the Robolectric application, dispatches a webApp link
 * through the app router and reads the intent the application recorded. The first test checks the
 * started screen's class and its extras. It also checks that the package manager resolves the
 * intent to that same class, which needs a manifest entry. The second builds the landscape screen
 * from the recorded intent and checks its requested orientation and the url its single web view
 * last loaded.
 */
package com.zebra.service.webapp

import android.net.Uri
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import android.content.pm.ActivityInfo
import com.vallenix.android.zebraenglish.webapp.activity.LandscapeWebAppActivity
import com.vallenix.android.zebraenglish.webapp.activity.WebAppActivity
import org.robolectric.Robolectric
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LogManager

/**
 * A native://webApp link goes through the app's router to the web app route handler, which
 * starts the web app screen (/webAppApi/WebAppActivity, through ARouter) from the app's context
 * with the link's page; the manifest declares the screen.
 */
@RunWith(RobolectricTestRunner::class)
class WebAppRouteTest {

    @Test
    fun webAppLinkStartsTheWebAppScreen() {
        val app = RuntimeEnvironment.getApplication()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        val page = "https://h5.example/mall/index.html"
        // Uri.encode escapes the page's : and / characters, so the page's own path and query
        // cannot split the link's query; the url extra must come back decoded, equal to page.
        val link = "native://webApp?url=" + Uri.encode(page) + "&title=Mall"
        assertTrue(ZebraActivityRouter.routerInstance.dispatch(link, null, emptyMap()))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebAppActivity::class.java.name, started.component!!.className)
        assertEquals(page, started.getStringExtra("url"))
        assertEquals("Mall", started.getStringExtra("title"))
        // resolveActivity returns null for an activity the manifest does not declare, so the !!
        // fails the test there.
        assertEquals(WebAppActivity::class.java.name,
            app.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
    }

    /** A web app link with isLandscape=true opens its page on the landscape web app screen. */
    @Test
    fun landscapeWebAppLinkOpensThePageInLandscape() {
        val app = RuntimeEnvironment.getApplication()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        val page = "https://h5.example/game/index.html"
        val link = "native://webApp?url=" + Uri.encode(page) + "&isLandscape=true&title=Game"
        assertTrue(ZebraActivityRouter.routerInstance.dispatch(link, null, emptyMap()))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(LandscapeWebAppActivity::class.java.name, started.component!!.className)
        // Building from the recorded intent hands the screen the same extras the router put in.
        val screen = Robolectric.buildActivity(LandscapeWebAppActivity::class.java, started).setup().get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, screen.requestedOrientation)
        val loaded = Uri.parse(shadowOf(screen.webAppStack.fragmentList.single().webView()).lastLoadedUrl)
        // The title comes back as a query parameter of the loaded url, so the path and that
        // parameter are compared rather than the whole string.
        assertEquals("/game/index.html", loaded.path)
        assertEquals("Game", loaded.getQueryParameter("title"))
    }
}
