package com.zebra.android.ai.oral.recordreplay

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.zebra.android.ai.oral.databinding.AiOralWebappModuleViewBinding
import com.zebra.android.ai.oral.recordreplay.model.HighlightRecordParam
import com.zebra.android.ai.oral.recordreplay.model.RecordAreaType
import com.zebra.android.ai.oral.recordreplay.model.RecordScreenConfig
import com.zebra.android.ai.oral.recordreplay.service.ReplayRecorderService
import com.zebra.android.ai.oral.replay.activity.AiOralReplayActivity
import com.zebra.localserver.LocalApiServer
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.ReplayRecordState
import unnamed.RecordReplayResult

/**
 * The replay screen opened to record a highlight seeks before it, warms up, records its range
 * with the screen recorder and sets the process-wide result, then closes. The screen starts the
 * recording on its own page once its modules are set up; the test plays the page's part (its view
 * ready, its WebGL answer).
 */
@RunWith(RobolectricTestRunner::class)
class RecordReplayTest {

    private val classStart = 1_765_900_800_000L

    @After
    fun clear() {
        ReplayRecordState.replayParams.value = null
        ReplayRecordState.listener = null
    }

    /** The replay's clock and the room's loading (from the local server) go on until [done]. */
    private fun idleUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(5)
        }
    }

    private lateinit var page: AiOralWebappModuleViewBinding

    private fun openRecording(startMs: Long, endMs: Long, area: RecordAreaType = RecordAreaType.FULL_SCREEN): AiOralReplayActivity {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ReplayRecordState.replayParams.value = HighlightRecordParam(
            9101, classStart + startMs, classStart + endMs, emptyList(), area, RecordScreenConfig()
        )
        val intent = Intent(app, AiOralReplayActivity::class.java).putExtra("roomId", 9101).putExtra("aiOralMissionId", 101L)
        val activity = Robolectric.buildActivity(AiOralReplayActivity::class.java, intent).setup().get()
        idleUntil { activity.hasStartedPlay }
        assertTrue(activity.isReplayRecording)
        // The screen's page tells it its view is ready and answers that it draws WebGL.
        page = activity.moduleManager.webAppView.binding
        val fragment = activity.moduleManager.webAppView.webAppFragment
        fragment.webView.ytkjsBridge.nativeObject.emit("viewReady", "[]")
        val web = fragment.ytkWebView
        idleUntil { shadowOf(web).lastEvaluatedJavascriptCallback != null }
        shadowOf(web).lastEvaluatedJavascriptCallback.onReceiveValue("true")
        return activity
    }

    /** The user lets the app capture the screen, and the system starts the recorder service. */
    private fun grantScreenCapture(activity: AiOralReplayActivity) {
        idleUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val prompt = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(prompt.intent, Activity.RESULT_OK, Intent())
        val start = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        assertEquals(ReplayRecorderService::class.java.name, start.component!!.className)
        Robolectric.buildService(ReplayRecorderService::class.java, start).create().startCommand(0, 1)
    }

    @Test
    fun aHighlightIsRecordedAndTheScreenCloses() {
        val activity = openRecording(12_000, 14_000)
        grantScreenCapture(activity)

        idleUntil { ReplayRecordState.listener != null }
        val result = ReplayRecordState.listener as RecordReplayResult.Success
        val file = File(result.srcFilePathList.single())
        assertTrue(file.readText().startsWith("replay recording"))
        // The recording played the replay to the range's end and the screen closed.
        assertTrue(activity.moduleManager.replayEngineManager.playProgressInMs >= 13_900)
        assertTrue(activity.isFinishing)
        assertEquals(View.VISIBLE, activity.binding.videoTransitionVideoContainer.visibility)
    }

    @Test
    fun aWebAppRecordingGivesThePagesPlaceAndFailsWhenThePageMoves() {
        val activity = openRecording(12_000, 14_000, RecordAreaType.WEBAPP)
        grantScreenCapture(activity)
        idleUntil { ReplayRecordState.listener != null }
        // The page's place in the video, as fractions of the screen: where the room's layout put it.
        val rect = (ReplayRecordState.listener as RecordReplayResult.Success).webappContainerRect!!
        val place = Rect().also { activity.binding.webappContainer.getGlobalVisibleRect(it) }
        val (w, h) = activity.binding.root.width.toDouble() to activity.binding.root.height.toDouble()
        assertEquals(listOf(place.left / w, place.top / h, place.right / w, place.bottom / h),
            listOf(rect.left, rect.top, rect.right, rect.bottom))
        assertTrue(rect.right - rect.left > 0.5)

        // The page moving while it is recorded makes the recording fail.
        ReplayRecordState.listener = null
        val moved = openRecording(12_000, 14_000, RecordAreaType.WEBAPP)
        grantScreenCapture(moved)
        idleUntil { moved.moduleManager.replayEngineManager.playProgressInMs > 12_500 }
        page.root.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, page.root.height / 2, Gravity.BOTTOM)
        idleUntil { ReplayRecordState.listener != null }
        val failure = ReplayRecordState.listener as RecordReplayResult.Failure
        assertTrue(failure.exception.message!!.startsWith("WebApp bounds changed"))
        assertTrue(moved.isFinishing)
    }

    @Test
    fun aHighlightPastTheReplaysEndFailsWithoutRecording() {
        // The replay is 600 s long: a highlight ending at 700 s is refused before anything records.
        val activity = openRecording(650_000, 700_000)
        idleUntil { ReplayRecordState.listener != null }
        val failure = ReplayRecordState.listener as RecordReplayResult.Failure
        assertTrue(failure.exception is IllegalArgumentException)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
    }
}
