package com.zebra.android.ai.oral.recordreplay

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.zebra.android.ai.oral.data.LiveRoomTheme
import com.zebra.android.ai.oral.data.MicrophonePosition
import com.zebra.android.ai.oral.data.UiLayoutPosition
import com.zebra.android.ai.oral.data.UiLayoutRiveInfo
import com.zebra.android.ai.oral.databinding.AiOralWebappModuleViewBinding
import com.zebra.android.ai.oral.recordreplay.model.HighlightRecordParam
import com.zebra.android.ai.oral.recordreplay.model.RecordAreaType
import com.zebra.android.ai.oral.recordreplay.model.RecordScreenConfig
import com.zebra.android.ai.oral.recordreplay.service.ReplayRecorderService
import com.zebra.android.ai.oral.replay.activity.AiOralReplayActivity
import com.zebra.android.ai.oral.webapp.AiOralWebAppFragment
import com.zebra.localserver.LocalApiServer
import java.io.File
import java.time.Duration
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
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
import unnamed.AiOralLayoutView
import unnamed.OralLiveRoomView
import unnamed.RecordState
import unnamed.ReplayRecordState
import unnamed.Result2

/**
 * J29: the replay screen opened to record a highlight seeks before it, warms up, records its range
 * with the screen recorder and sets the process-wide result, then closes. The replay's module
 * holder (its web-app module and layout presenter) is not in the screen: the test gives the use
 * case the page, its WebGL answer and a layout in recording mode, as that holder would.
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

        // What the replay's module holder gives a recording: the page's module with its fragment,
        // and the layout presenter's recording mode.
        page = AiOralWebappModuleViewBinding.inflate(activity.layoutInflater, activity.binding.root, true)
        // The page takes the lower half of the screen.
        page.root.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, activity.binding.root.height / 2, Gravity.BOTTOM)
        val fragment = AiOralWebAppFragment()
        activity.supportFragmentManager.beginTransaction().add(page.webappFragmentContainer.id, fragment).commitNow()
        activity.uiLayoutPresenter = RecordingLayout()
        activity.recordReplayUseCase!!.init(
            activity.binding, activity.moduleManager.replayEngineManager, emptyFlow<Unit>(), MutableStateFlow(true),
            MutableStateFlow(true), fragment, page, activity.viewModel
        )
        // The page's view is ready and answers that it draws WebGL.
        fragment.checkWebGLStateReady.value = true
        idleUntil { shadowOf(fragment.ytkWebView).lastEvaluatedJavascriptCallback != null }
        shadowOf(fragment.ytkWebView).lastEvaluatedJavascriptCallback.onReceiveValue("true")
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
        val result = ReplayRecordState.listener as Result2.Success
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
        // The page's place in the video, as fractions of the screen: its lower half.
        val rect = (ReplayRecordState.listener as Result2.Success).webappContainerRect!!
        assertEquals(listOf(0.0, 0.5, 1.0, 1.0), listOf(rect.left, rect.top, rect.right, rect.bottom).map { Math.round(it * 100) / 100.0 })

        // The page moving while it is recorded makes the recording fail.
        ReplayRecordState.listener = null
        val moved = openRecording(12_000, 14_000, RecordAreaType.WEBAPP)
        grantScreenCapture(moved)
        idleUntil { moved.moduleManager.replayEngineManager.playProgressInMs > 12_500 }
        page.root.layoutParams = FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)
        idleUntil { ReplayRecordState.listener != null }
        val failure = ReplayRecordState.listener as Result2.Failure
        assertTrue(failure.exception.message!!.startsWith("WebApp bounds changed"))
        assertTrue(moved.isFinishing)
    }

    @Test
    fun aHighlightPastTheReplaysEndFailsWithoutRecording() {
        // The replay is 600 s long: a highlight ending at 700 s is refused before anything records.
        val activity = openRecording(650_000, 700_000)
        idleUntil { ReplayRecordState.listener != null }
        val failure = ReplayRecordState.listener as Result2.Failure
        assertTrue(failure.exception is IllegalArgumentException)
        assertTrue(activity.isFinishing)
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
    }

    /** The layout presenter as a recording reaches it: its layouts are always settled. */
    private class RecordingLayout : OralLiveRoomView {
        private val mode = object : OralLiveRoomView.ThemeDelegate {
            override suspend fun applyNativeLayoutForReplayRecording(layoutType: String) = Result.success(Unit)
            override fun changeLayout(scene: String, onChanged: () -> Unit) = onChanged()
            override fun getThemeState() = MutableStateFlow(RecordState())
        }
        override fun getReplayRecordMode() = mode
        override fun attach(view: AiOralLayoutView) {}
        override fun detach() {}
        override fun changeNativeLayout(scene: String, onDone: () -> Unit) = onDone()
        override fun clearLiveRoomTheme() {}
        override suspend fun setLiveRoomTheme(theme: LiveRoomTheme?) = Result.success(Unit)
        override fun setStudentCameraPosition(uiLayoutPosition: UiLayoutPosition, micPosition: MicrophonePosition) {}
        override fun setRivePosition(rivePosition: UiLayoutPosition, microphonePosition: MicrophonePosition, riveInfo: UiLayoutRiveInfo) {}
        override fun removeRive(riveInfo: UiLayoutRiveInfo) {}
    }
}
