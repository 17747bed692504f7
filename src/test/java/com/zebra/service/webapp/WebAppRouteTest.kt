package com.zebra.service.webapp

import android.net.Uri
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.webapp.activity.WebAppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LogManager

/**
 * Job 9: a native://webApp link goes through the app's router to the web app route handler, which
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
        val link = "native://webApp?url=" + Uri.encode(page) + "&title=Mall"
        assertTrue(ZebraActivityRouter.routerInstance.dispatch(link, null, emptyMap()))

        val started = shadowOf(app).nextStartedActivity
        assertEquals(WebAppActivity::class.java.name, started.component!!.className)
        assertEquals(page, started.getStringExtra("url"))
        assertEquals("Mall", started.getStringExtra("title"))
        assertEquals(WebAppActivity::class.java.name,
            app.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
    }
}
