/*
 * Covers the large replay activity in two ways. The first test builds the activity straight from
 * an episode. It pushes mic states through the replay engine manager's dispatchUserData and checks
 * the video mic tile as those states and a keyframe arrive. The second test starts from a replay
 * link routed through RouterHelper and builds the activity from the intent that link starts. It
 * then runs the replay clock with runUntil and checks pages, chat and a seek against the recorded
 * room served by the local API server.
 */
package com.vallenix.zebra.live.conan.large

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.data.course.LargeEpisode
import com.vallenix.zebra.live.common.data.course.Student
import com.vallenix.zebra.live.common.data.course.Teacher
import com.vallenix.zebra.live.engine.conan.RoomApplyMicState
import com.vallenix.zebra.live.engine.conan.SendMessage
import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.vallenix.zebra.live.helper.RouterHelper
import com.vallenix.zebra.live.module.chat.ChatMsgAdapter
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.LiveServiceHolder

/**
 * In the large replay room the student on the video mic shows in their own tile, loading
 * until their video's first keyframe, once the class's mic is a video mic; when nobody is on the
 * mic the tile goes.
 */
@RunWith(RobolectricTestRunner::class)
class LargeReplayRoomTest {

    @Test
    fun videoMicTileFollowsTheStudentOnTheMic() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val app = ApplicationProvider.getApplicationContext<Application>()
        LiveServiceHolder.service!!.init()
        val episode = LargeEpisode().apply {
            id = 1002
            liveC = "LARGE"
            liveRoomId = 5002
            teacher = Teacher().apply { id = 8; name = "Mr Wang" }
            student = Student().apply { id = 42; name = "Ann" }
        }
        val intent = Intent(app, ConanLargeReplayActivity::class.java).putExtra("liveEpisode", episode).putExtra("replayMode", true)
        val activity = Robolectric.buildActivity(ConanLargeReplayActivity::class.java, intent).setup().get()
        val engine = activity.moduleHolder.replayEngineManager
        val zone = activity.findViewById<View>(R.id.live_video_mic_zone)
        val loading = activity.findViewById<View>(R.id.live_video_mic_loading)

        // An on-mic user alone shows no tile while the class's mic has not been opened as a video
        // mic.
        engine.dispatchUserData(RoomOnMicState().apply { onMicUser = UserEntry(55, "Bob") })
        assertEquals("no video mic is open yet", View.GONE, zone.visibility)

        // The class's mic is opened as a video mic first. Only after the on-mic state that
        // follows, naming Bob with the same video mic type, does the tile show.
        engine.dispatchUserData(RoomApplyMicState().apply { open = true; micType = RoomApplyMicState.MIC_TYPE_VIDEO })
        engine.dispatchUserData(RoomOnMicState().apply { onMicUser = UserEntry(55, "Bob"); micType = RoomApplyMicState.MIC_TYPE_VIDEO })
        assertEquals(View.VISIBLE, zone.visibility)
        assertEquals("Bob", activity.findViewById<TextView>(R.id.live_video_mic_name).text.toString())
        assertEquals(View.VISIBLE, loading.visibility)
        // The keyframe is handed straight to the presenter's replay callback for user 55, the user
        // on the mic, and that hides the loading view.
        activity.moduleHolder.videoMicPresenter.replayEngineCallback!!.onVideoKeyframeReceived(55, 0)
        assertEquals(View.GONE, loading.visibility)

        // An on-mic state with no user hides the tile.
        engine.dispatchUserData(RoomOnMicState())
        assertEquals(View.GONE, zone.visibility)
    }

    /** Lets the replay's clock run (100 ms a step) until done, within 20 s of real time. */
    private fun runUntil(what: String, done: () -> Boolean) {
        // The real sleep lets work on other threads progress, and each 100 ms looper step moves
        // the replay's timers on; 20 s of real time bounds the wait.
        val deadline = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        }
        assertTrue(what, done())
    }

    /**
     * A lecture's replay opened by its link plays the class's recorded room from the
     * server's chunks: its pages and chat messages come at their times, and a seek shows the room
     * and the chat of the new time.
     */
    @Test
    fun replayPlaysTheRecordedPagesAndChatAndSeeks() {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        LiveServiceHolder.service!!.init()
        val starter = Robolectric.buildActivity(Activity::class.java).setup().get()
        RouterHelper.launchByUri(starter, Uri.parse("zebra://room/replay/1003"), Bundle(), 7)
        var started: Intent? = null
        // The ?: keeps an intent already found, since nextStartedActivity hands each started
        // intent out only once and returns null afterwards.
        runUntil("the replay room starts") { started = shadowOf(starter).nextStartedActivity ?: started; started != null }
        val activity = Robolectric.buildActivity(ConanLargeReplayActivity::class.java, started).setup().get()
        val engine = activity.moduleHolder.replayEngineManager
        val chat = activity.findViewById<RecyclerView>(R.id.live_list).adapter as ChatMsgAdapter<*>
        // Every chat item is expected to be a SendMessage; the cast fails otherwise.
        fun messages() = (0 until chat.itemCount).map { (chat.getItem(it) as SendMessage).content }

        // Waits until the replay knows its 120 s length and is no longer paused.
        runUntil("the replay plays its length") { engine.durationInMs == 120_000L && !engine.isMediaPause }
        fun shownPage() = activity.baseRoom.keynoteInfo?.currentPage?.id
        runUntil("the class's first page") { shownPage() == 7 }
        runUntil("the page turned at 2 s") { shownPage() == 8 }
        // The turn to page 8 comes at 2 s and the 4 s message has not arrived yet, so progress
        // must lie between 2 s and just under 4 s.
        assertTrue(engine.playProgressInMs in 2_000L until 4_000L)
        assertEquals(emptyList<String>(), messages())
        runUntil("the message sent at 4 s") { messages().isNotEmpty() }
        assertTrue(engine.playProgressInMs >= 4_000L)
        assertEquals(listOf("Good morning"), messages())

        // Seeking to 70 s replaces the room and the chat with their state at that time: page 9,
        // and "See you" as the only message, with the earlier "Good morning" gone.
        engine.seekTo(70_000L)
        runUntil("the room at 70 s") { shownPage() == 9 && messages() == listOf("See you") }
    }
}
