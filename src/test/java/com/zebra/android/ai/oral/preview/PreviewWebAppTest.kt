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
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import java.time.Duration
import com.vallenix.android.zebraenglish.record.websocket.data.BaseDownstreamMessage
import com.zebra.localserver.SpeechScoringServer
import unnamed.JsonUtils
import unnamed.LogManager
import unnamed.RawResources

/**
 * A preview link opens the preview screen (through its route handler and ARouter) with the
 * link's page, title and hide-navigation flag (the manifest declares the screen); the page starts
 * and stops the microphone and a scored recognition through its AIOralCourse bridge.
 */
@RunWith(RobolectricTestRunner::class)
class PreviewWebAppTest {

    @Test
    fun previewLinkOpensThePreviewScreen() {
        val app = RuntimeEnvironment.getApplication()
        JsonUtils.registerMapper(BaseDownstreamMessage::class.java, BaseDownstreamMessage.JsonMapper())
        SpeechScoringServer.start().pointAppAtServer()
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
        // A recognition started from the page is scored by the scorer once the page stops it; the
        // score reaches the page after the recording is written to its upload address's cache file.
        fragment.webView.ytkjsBridge.nativeObject.call("AIOralCourse.startRecognition",
            "[{\"episodeId\":12,\"index\":3,\"text\":\"good morning\"}]", "cb2")
        idleFor(1500)
        fragment.webView.ytkjsBridge.nativeObject.call("AIOralCourse.stopRecognition", "[]", null)
        val end = System.currentTimeMillis() + 10000
        while (!shadowOf(fragment.webView).lastEvaluatedJavascript.contains("\"cb2\"") && System.currentTimeMillis() < end) idleFor(50)
        val reply = shadowOf(fragment.webView).lastEvaluatedJavascript
        assertTrue(reply, reply.contains("\"cb2\"") && reply.contains("good morning") && !reply.contains("error"))
        // A second start during the first's prompt sound (here 300 ms long): the first is answered
        // with an error, the second is scored.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/${RawResources.start}")),
            ShadowMediaPlayer.MediaInfo(300, 0))
        fragment.webView.ytkjsBridge.nativeObject.call("AIOralCourse.startRecognition", "[{\"text\":\"hello\"}]", "cb3")
        fragment.webView.ytkjsBridge.nativeObject.call("AIOralCourse.startRecognition", "[{\"text\":\"good night\"}]", "cb4")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        awaitReply(fragment, "cb3").let { assertTrue(it, it.contains("\"cb3\"") && it.contains("error")) }
        idleFor(1500)
        fragment.webView.ytkjsBridge.nativeObject.call("AIOralCourse.stopRecognition", "[]", null)
        awaitReply(fragment, "cb4").let { assertTrue(it, it.contains("good night") && !it.contains("error")) }
        fragment.webView.ytkjsBridge.nativeObject.call("AIOralCourse.stopRecording", "[]", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, YLDeviceModule.isAudioRecording())
        // A link without a page opens nothing.
        assertEquals(false, ZebraActivityRouter.routerInstance.dispatch("native://aiOralPreview?title=Preview", null, emptyMap()))
    }

    private fun awaitReply(fragment: PreviewWebAppFragment, callbackId: String): String {
        val end = System.currentTimeMillis() + 10000
        while (!shadowOf(fragment.webView).lastEvaluatedJavascript.contains("\"$callbackId\"") && System.currentTimeMillis() < end) idleFor(50)
        return shadowOf(fragment.webView).lastEvaluatedJavascript
    }

    private fun idleFor(millis: Long) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
