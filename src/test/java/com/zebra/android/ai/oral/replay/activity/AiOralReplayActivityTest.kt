package com.zebra.android.ai.oral.replay.activity

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.google.gson.JsonParser
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.android.zenglish.mediaplayer.commonvideoview.CommonVideoView
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.ui.SpeedChooseDialog
import com.zebra.android.ai.oral.R
import com.zebra.android.ai.oral.api.router.AiOralServiceApi
import com.zebra.android.ai.oral.getAiOralResourceCache
import com.zebra.android.ai.oral.replay.AiOralReplayEngineManager
import com.zebra.android.ai.oral.riveFileBytes
import com.zebra.android.ai.oral.view.AiOralRiveAnimationView
import com.zebra.android.ai.oral.webapp.AiOralWebAppFragment
import com.zebra.android.common.util.DeviceUtils
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The replay started with a room id loads the room, its class and its replay info, then shows
 * the room's title and the progress and speed controls; a room without a replay shows the retry view.
 * Its modules show the class page and the teacher, whom the replayed room state places.
 */
@RunWith(RobolectricTestRunner::class)
class AiOralReplayActivityTest {

    private fun open(roomId: Int, done: (AiOralReplayActivity) -> Boolean): AiOralReplayActivity {
        val app = RuntimeEnvironment.getApplication()
        // A replay link opens the replay the app names.
        assertTrue(ZebraActivityRouter.routerInstance.dispatch("native://aiOralReplay?roomId=$roomId&aiOralMissionId=101", null, emptyMap()))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AiOralServiceApi.getAiOralReplayActivityName(), intent.component!!.className)
        val activity = Robolectric.buildActivity(AiOralReplayActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(activity) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun replayLoadsItsRoomAndShowsTheControls() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()

        val activity = open(9101) { it.binding.replayProgressView.visibility == View.VISIBLE }
        assertEquals("Say hello", activity.binding.dynamicTitleTv.text.toString())
        // 300 + 240 + 60 seconds of recorded segments.
        assertEquals(600_000L, activity.replayState.duration)
        val room = activity.roomInterface!!
        assertEquals("Say hello", room.room.episodeName)
        assertEquals(600_000L, room.roomExtra.replaySetting.episodeReplayInfo.duration)
        assertEquals(100, activity.binding.loadingView.progressView.progress)
        assertEquals(View.GONE, activity.binding.loadingView.visibility)
        assertEquals(View.VISIBLE, activity.binding.dynamicTopContainer.visibility)
        assertEquals("1.0x", activity.binding.replayProgressView.liveSpeedTv.text.toString())

        // Room 9102 has no replay: the retry view shows why.
        val none = open(9102) { it.binding.retryView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, none.binding.retryView.visibility)
        assertEquals(View.GONE, none.binding.replayProgressView.visibility)
    }

    @Test
    fun replayShowsTheClassPageAndTheTeacher() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val activity = open(9101) { it.hasStartedPlay }
        // The class page stands in the room's web-app container, reached from the replay's web-app presenter.
        val fragment = activity.supportFragmentManager.findFragmentByTag("AiOralWebAppFragment") as AiOralWebAppFragment
        assertTrue(generateSequence(fragment.requireView().parent) { it.parent }.contains(activity.binding.webappContainer))
        assertSame(activity.webAppPresenter, fragment.replayPresenter)
        // The teacher module waits in the teacher container until the replayed room state places it.
        val teacher = activity.binding.teacherContainer.getChildAt(0)
        assertEquals(View.GONE, teacher.visibility)
        activity.moduleManager.replayEngineManager.dispatchUserData(WidgetState().apply {
            data = JsonParser.parseString("""{"clientStateSnapShot": {"teacherLocation": "topRight"}}""").asJsonObject
        })
        idle(100)
        assertEquals(View.VISIBLE, teacher.visibility)
        assertEquals(View.VISIBLE, teacher.findViewById<View>(R.id.teacherRiveContainer).visibility)
    }

    /**
     * The replay downloads its recorded user data (the chunks its replay info names) and hands the
     * room each recorded state at its time; a drag rebuilds the room's state at the point dragged to.
     */
    @Test
    fun replayPlaysTheRecordedStatesAndADragGivesTheStateThere() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val activity = open(9101) { it.hasStartedPlay }
        val fragment = activity.supportFragmentManager.findFragmentByTag("AiOralWebAppFragment") as AiOralWebAppFragment
        val teacher = activity.binding.teacherContainer.getChildAt(0)
        fun pageTeacher() = JSONObject(fragment.webView.ytkjsBridge.nativeObject.call("getClientStateFromNative", "[]", null))
            .getJSONObject("data").getString("teacherLocation")
        fun await(location: String) {
            val deadline = System.currentTimeMillis() + 10_000
            while (pageTeacher() != location && System.currentTimeMillis() < deadline) idle(100).also { Thread.sleep(20) }
        }
        // The state recorded at the start: no teacher; the one recorded at 0:30 places the teacher top right.
        await("none")
        assertEquals(View.GONE, teacher.visibility)
        idle(31_000)
        await("topRight")
        assertEquals(View.VISIBLE, teacher.visibility)
        assertEquals(View.VISIBLE, teacher.findViewById<View>(R.id.teacherRiveContainer).visibility)

        // Dragged to 6:40: the state recorded at 5:20, in the replay's second chunk.
        val strip = activity.binding.replayProgressView.progressStrip
        touch(strip, MotionEvent.ACTION_DOWN, strip.width / 2f)
        touch(strip, MotionEvent.ACTION_UP, strip.width * 2 / 3f)
        await("left")
        assertEquals(View.VISIBLE, teacher.findViewById<View>(R.id.webTeacherContainer).visibility)
        // Dragged back to the start: the state recorded there again.
        touch(strip, MotionEvent.ACTION_DOWN, strip.width / 2f)
        touch(strip, MotionEvent.ACTION_UP, 0f)
        await("none")
        assertEquals(View.GONE, teacher.visibility)
    }

    /** A video the replayed room state loads shows in the replay's video container. */
    @Test
    fun replayedVideoShowsInTheVideoContainer() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val activity = open(9101) { it.hasStartedPlay }
        activity.moduleManager.replayEngineManager.dispatchUserData(WidgetState().apply {
            data = JsonParser.parseString("""{"replayVideoState": {"instruction": "load", "ext": "{\"url\": \"https://cdn.test/class.mp4\"}"}}""").asJsonObject
        })
        idle(100)
        val container = activity.binding.videoContainer
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(container.getChildAt(0) is CommonVideoView)
    }

    /** An egg the replayed room state starts plays back the touch the live egg recorded (its position as the egg's x and y). */
    @Test
    fun replayedEggPlaysBackItsRecordedTouch() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        getAiOralResourceCache().getFile("https://cdn.vendor.example/egg1.riv")!!.apply { parentFile!!.mkdirs() }
            .writeBytes(riveFileBytes("interactive_egg", 400f, 300f, "interactive_egg", numbers = listOf("x", "y")))
        val activity = open(9101) { it.hasStartedPlay }
        activity.moduleManager.replayEngineManager.dispatchUserData(WidgetState().apply {
            data = JsonParser.parseString("""{"clientStateSnapShot": {"interactEggInstruction": "showEgg"}}""").asJsonObject
        })
        idle(100)
        val egg = activity.binding.fullscreenEggContainer.getChildAt(0) as AiOralRiveAnimationView
        repeat(100) { if (egg.stateMachines.isEmpty()) idle(100).also { Thread.sleep(20) } }
        activity.moduleManager.replayEngineManager.dispatchUserData(WidgetEvent().apply {
            widgetEventType = 2001
            data = JsonParser.parseString("""{"widgetEventType": 2001, "touchType": 0, "x": 30.5, "y": 140}""")
        })
        idle(100)
        val inputs = egg.stateMachines.single().inputs
        assertEquals(listOf(30.5f, 100f), inputs.map { it.number })
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Waits until a seek's room is rebuilt at its position (read from the recorded user data off the main thread). */
    private fun awaitRoomRebuilt(engine: AiOralReplayEngineManager) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!engine.prepared.value && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun touch(view: View, action: Int, x: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, view.height / 2f, 0))
    }

    @Test
    fun replayPlaysAndTheBarSeeksPausesAndChangesSpeed() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        // The speed control shows on the special product only (product 5000026).
        val config = DeviceUtils.getAppConfig()
        DeviceUtils.instance.config = config.copy(productId = 5000026)
        try {
            val activity = open(9101) { it.hasStartedPlay }
            val engine = activity.moduleManager.replayEngineManager
            val bar = activity.binding.replayProgressView
            val started = engine.playProgressInMs
            val start = SystemClock.elapsedRealtime()
            idle(2000)
            assertEquals(started + SystemClock.elapsedRealtime() - start, engine.playProgressInMs)
            assertEquals("10:00", bar.totalTimeTv.text.toString())

            // Lifted at the middle of the strip: the replay goes to 5:00 and plays on from there.
            val strip = bar.progressStrip
            touch(strip, MotionEvent.ACTION_DOWN, strip.width / 4f)
            touch(strip, MotionEvent.ACTION_UP, strip.width / 2f)
            awaitRoomRebuilt(engine)
            idle(1000)
            assertFalse(engine.isMediaPause)
            // (the replay resumes once the room is rebuilt there from its recorded user data)
            assertEquals(301_000.0, engine.playProgressInMs.toDouble(), 50.0)
            assertEquals("05:00", bar.currentTimeTv.text.toString())

            // 1.5x from the speed dialog: the replay moves 1.5 s a second.
            bar.liveSpeedTv.performClick()
            val dialog = ShadowDialog.getLatestDialog() as SpeedChooseDialog
            dialog.window!!.decorView.findViewWithTag<View>(1.5f).performClick()
            assertEquals(1.5f, engine.replaySpeed)
            assertEquals("1.5x", bar.liveSpeedTv.text.toString())
            val before = engine.playProgressInMs
            val t0 = SystemClock.elapsedRealtime()
            idle(2000)
            assertEquals(before + (SystemClock.elapsedRealtime() - t0) * 3 / 2, engine.playProgressInMs)

            // The play button pauses it where it is.
            bar.playStatusIv.performClick()
            val paused = engine.playProgressInMs
            idle(1000)
            assertTrue(engine.isMediaPause)
            assertEquals(paused, engine.playProgressInMs)
            assertTrue(bar.playStatusIv.isSelected)
        } finally {
            DeviceUtils.instance.config = config
        }
    }

    @Test
    fun replayStopsAtItsEndPlayStartsItAgainAndAPauseDuringASeekHolds() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val activity = open(9101) { it.hasStartedPlay }
        val engine = activity.moduleManager.replayEngineManager
        val bar = activity.binding.replayProgressView
        // Lifted at the strip's end: the replay is over and pauses there, the button shows paused.
        val strip = bar.progressStrip
        touch(strip, MotionEvent.ACTION_DOWN, strip.width.toFloat())
        touch(strip, MotionEvent.ACTION_UP, strip.width.toFloat())
        awaitRoomRebuilt(engine)
        idle(1000)
        assertTrue(engine.isMediaPause)
        assertEquals(600_000L, engine.playProgressInMs)
        assertTrue(bar.playStatusIv.isSelected)

        // Play on a finished replay starts it again from the beginning.
        bar.playStatusIv.performClick()
        awaitRoomRebuilt(engine)
        idle(1000)
        assertFalse(engine.isMediaPause)
        assertEquals(1_000.0, engine.playProgressInMs.toDouble(), 100.0)
        assertFalse(bar.playStatusIv.isSelected)

        // A pause pressed while a seek is under way holds once the replay is there.
        touch(strip, MotionEvent.ACTION_DOWN, strip.width / 2f)
        touch(strip, MotionEvent.ACTION_UP, strip.width / 2f)
        bar.playStatusIv.performClick()
        awaitRoomRebuilt(engine)
        idle(1000)
        assertTrue(engine.isMediaPause)
        assertEquals(300_000L, engine.playProgressInMs)
    }
}
