package com.zebra.android.ai.oral.preview

import android.net.Uri
import android.os.Looper
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.engine.sdk.api.YLDeviceModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.LogManager

/**
 * J27: a preview link opens the preview screen (through its route handler and ARouter) with the
 * link's page, title and hide-navigation flag (the manifest declares the screen); the page starts
 * and stops the microphone through its AIOralCourse bridge.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewWebAppTest {

    @Test
    fun previewLinkOpensThePreviewScreen() {
        val app = RuntimeEnvironment.getApplication()
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        val page = "https://h5.example/oral/preview.html"
        val link = "native://aiOralPreview?url=" + Uri.encode(page) + "&title=Preview&hideNavigation=true"
        assertTrue(ZebraActivityRouter.routerInstance.dispatch(link, null, emptyMap()))
        val started = shadowOf(app).nextStartedActivity
        assertEquals(PreviewWebAppActivity::class.java.name, started.component!!.className)
        assertEquals(true, started.getBooleanExtra("hideNavigation", false))

        assertEquals(page, started.getStringExtra("url"))
        assertEquals("Preview", started.getStringExtra("title"))
        assertEquals(PreviewWebAppActivity::class.java.name,
            app.packageManager.resolveActivity(started, 0)!!.activityInfo.name)
        // The screen shows the page, whose AIOralCourse bridge starts and stops the microphone.
        val activity = Robolectric.buildActivity(PreviewWebAppActivity::class.java, started).setup().get()
        val fragment = activity.webAppStack.fragmentList.single() as PreviewWebAppFragment
        val url = Uri.parse(fragment.getUrl())
        assertEquals(page, url.buildUpon().clearQuery().build().toString())
        assertEquals("true", url.getQueryParameter("hideNavigation"))
        fragment.webView.ytkjsBridge.nativeObject.call("AIOralCourse.startRecording", "[]", "cb1")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(fragment.webView).lastEvaluatedJavascript.endsWith("onReturn(\"cb1\",{\"data\":{\"result\":true}})"))
        assertTrue(YLDeviceModule.isAudioRecording())
        fragment.webView.ytkjsBridge.nativeObject.call("AIOralCourse.stopRecording", "[]", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, YLDeviceModule.isAudioRecording())
        // A link without a page opens nothing.
        assertEquals(false, ZebraActivityRouter.routerInstance.dispatch("native://aiOralPreview?title=Preview", null, emptyMap()))
    }
}
