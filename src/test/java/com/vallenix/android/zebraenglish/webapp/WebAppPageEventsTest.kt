package com.vallenix.android.zebraenglish.webapp

import android.net.Uri
import android.os.Looper
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zebraenglish.webapp.activity.WebAppActivity
import com.zebra.service.account.AccountServiceApi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.FreeLessonTips
import unnamed.LogManager

/**
 * A web app page's setUserProfile and receivedTrialLesson events, on a page that a
 * native://webApp link opened, set the user's profile and mark the subject's free-lesson tip shown.
 */
@RunWith(RobolectricTestRunner::class)
class WebAppPageEventsTest {

    @Test
    fun pageEventsSetTheProfileAndMarkTheFreeLessonTipShown() {
        val app = RuntimeEnvironment.getApplication()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        // Encoding keeps the page URL's colon and slashes from being read as part of the link's
        // own query.
        val link = "native://webApp?url=" + Uri.encode("https://h5.example/profile/index.html")
        assertTrue(ZebraActivityRouter.routerInstance.dispatch(link, null, emptyMap()))
        // The router only starts an intent, so the screen is built from that intent and sees the
        // same extras.
        val screen = Robolectric.buildActivity(WebAppActivity::class.java, shadowOf(app).nextStartedActivity).setup().visible().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the stack opened anything other than exactly one page.
        val page = screen.webAppStack.fragmentList.single().webView().ytkjsBridge.nativeObject
        // Checked before the events, so the last assert proves that receivedTrialLesson changed
        // it.
        assertFalse(FreeLessonTips.isShown(2))

        // The profile is a JSON string inside the argument array, so its quotes are escaped for
        // JSON and again for Kotlin.
        page.emit("setUserProfile", "[\"{\\\"name\\\":\\\"Lily\\\",\\\"userId\\\":1001}\"]")
        page.emit("receivedTrialLesson", "[null,2]")
        // Runs any work the handlers posted to the main looper before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        val profile = AccountServiceApi.userLogic.profile!!
        assertEquals("Lily", profile.name)
        assertEquals(1001, profile.userId)
        assertTrue(FreeLessonTips.isShown(2))
    }
}
