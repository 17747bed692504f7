/*
 * Opens the oral replay activity under Robolectric against the local API server and checks how the
 * room is rebuilt. Two tests hand a ready list of snapshot, page state and widget messages to the
 * replay engine manager's dispatchSimulatedRoom, then check the page id and sticker count. One
 * test checks the tiles. The last test starts from a route link and lets the server's recorded
 * chunks play in real time. Every check idles the main looper first, because the replay's updates
 * are posted there.
 */
package com.vallenix.zebra.live.conan.oral

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.data.course.OralEpisode
import com.vallenix.zebra.live.common.data.course.Student
import com.vallenix.zebra.live.common.data.course.Teacher
import com.vallenix.zebra.live.engine.conan.PageState
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo
import com.vallenix.zebra.live.engine.conan.basic.RoomSnapshot
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyUtils
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.module.oral.studentvideo.StudentInnerVideoView
import com.vallenix.zebra.live.module.oral.teachervideo.TeacherInnerVideoView
import com.vallenix.zebra.live.ui.StickerLayout
import com.vallenix.zebra.live.helper.RouterHelper
import com.vallenix.zebra.live.util.LocalFileUtils
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The oral replay room opens on its own layout (the live room's views, through ReplayContainer)
 * with the teacher's and the student's videos in their tiles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OralReplayRoomTest {

    /**
     * Starts the local server and the app, then builds the activity with replayMode set. Three of
     * the four tests open their room through this helper.
     */
    private fun open(): ConanOralReplayActivity {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val app = ApplicationProvider.getApplicationContext<Application>()
        LiveAndroid.init(app, null)
        // A class the server has no recorded replay of, so no room read from its chunks lands after the test's.
        val episode = OralEpisode().apply {
            id = 1002
            liveC = "ORAL"
            liveRoomId = 5001
            teacher = Teacher().apply { id = 7; name = "Miss Li" }
            student = Student().apply { id = 42; name = "Ann" }
        }
        val intent = Intent(app, ConanOralReplayActivity::class.java).putExtra("liveEpisode", episode).putExtra("replayMode", true)
        return Robolectric.buildActivity(ConanOralReplayActivity::class.java, intent).setup().get()
    }

    @Test
    fun replayRoomLaysOutBothTiles() {
        val activity = open()
        assertTrue(activity.videoModuleView!!.teacherInnerVideoViewContainer.getChildAt(0) is TeacherInnerVideoView)
        assertTrue(activity.studentVideoModuleView!!.innerVideoViewContainer.getChildAt(0) is StudentInnerVideoView)
    }

    /**
     * After a seek the room is rebuilt from the last snapshot with the page turns recorded
     * after it, and the stickers of the seek point (the latest sticker event) come back.
     */
    @Test
    fun seekRebuildsThePageAndTheLatestStickers() {
        val activity = open()
        val picture = LocalFileUtils.getAppZipFilePath("s1.png", LocalFileUtils.getWebAppDir())
        // Each sticker event carries its full list of ordinals with one shared url, as in the live
        // room.
        fun stickers(vararg ordinals: Int) = WidgetEvent().apply {
            widgetKey = WidgetKeyUtils.WK_STICKER
            data = JsonObject().apply { add("stickers", JsonArray().apply { ordinals.forEach { add(JsonObject().apply { addProperty("ordinal", it); addProperty("url", picture) }) } }) }
        }
        // The snapshot leaves the room on page 7.
        val snapshot = RoomSnapshot().apply { roomInfo = RoomInfo().apply { pageState = PageState().apply { pageId = 7 } } }

        // The messages run in list order: the snapshot on page 7, stickers 1 and 2, a turn to page
        // 8, then an event holding only sticker 3. The room ends on page 8 with one sticker,
        // because the last sticker event replaces the earlier list.
        activity.getModuleHolder().replayEngineManager.dispatchSimulatedRoom(listOf(snapshot, stickers(1, 2), PageState().apply { pageId = 8 }, stickers(3)))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(8, activity.baseRoom.currentPageIdR)
        val layer = activity.findViewById<StickerLayout>(R.id.live_sticker_layout)
        assertEquals(1, layer.childCount)
    }

    /**
     * A seek to a time before the first page keeps the room going through a widget's state.
     */
    @Test
    fun seekBeforeTheFirstPageTakesAWidgetStateAndTurnsToTheNextPage() {
        val activity = open()
        // This snapshot's RoomInfo carries no page state, so there is no page when the warm-up
        // WidgetState arrives. The page state after it must still turn the room to page 8.
        val snapshot = RoomSnapshot().apply { roomInfo = RoomInfo() }
        val warmup = WidgetState().apply { setKey(WidgetKeyUtils.WK_WARMUP) }

        activity.getModuleHolder().replayEngineManager.dispatchSimulatedRoom(listOf(snapshot, warmup, PageState().apply { pageId = 8 }))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(8, activity.baseRoom.currentPageIdR)
    }

    /**
     * An oral class's replay opened by its link plays the recorded stickers from the
     * server's chunks at their times, and a seek shows the stickers of the new time.
     */
    @Test
    fun replayShowsTheRecordedStickersAtTheirTimesAndAfterASeek() {
        // This test skips open(). It starts the server and the app itself and reaches the replay
        // room only through the route.
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        LiveAndroid.init(ApplicationProvider.getApplicationContext(), null)
        val starter = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        // The link is launched from a plain activity. The replay activity's intent is then read
        // from that activity's started intents.
        RouterHelper.launchByUri(starter, Uri.parse("zebra://oral/replay/1001"), Bundle(), 7)
        // Polls for up to 20 s. Each round sleeps 20 ms and advances the main looper's clock by
        // 100 ms, so delayed playback steps fire along with plain posted callbacks.
        fun runUntil(what: String, done: () -> Boolean) {
            val deadline = System.currentTimeMillis() + 20_000
            while (!done() && System.currentTimeMillis() < deadline) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
            assertTrue(what, done())
        }
        var started: Intent? = null
        // nextStartedActivity is consumed once it is read. The first non-null intent is therefore
        // kept in started, and later null reads do not erase it.
        runUntil("the replay room starts") { started = shadowOf(starter).nextStartedActivity ?: started; started != null }
        val activity = Robolectric.buildActivity(ConanOralReplayActivity::class.java, started).setup().get()
        val engine = activity.getModuleHolder().replayEngineManager
        val layer = activity.findViewById<StickerLayout>(R.id.live_sticker_layout)

        // Playback counts as begun once the engine reports the full 120 000 ms length and is not
        // paused.
        runUntil("the replay plays") { engine.durationInMs == 120_000L && !engine.isMediaPause }
        runUntil("the sticker put up at 2 s") { layer.childCount == 1 }
        // The first sticker shows before the second one at 4 s. When it appears, progress lies
        // from 2 000 ms up to but not including 4 000 ms.
        assertTrue(engine.playProgressInMs in 2_000L until 4_000L)
        runUntil("the second sticker at 4 s") { layer.childCount == 2 }

        // Seeking to 63 000 ms must put the room on page 8 with exactly one sticker, the sticker
        // state recorded for that time.
        engine.seekTo(63_000L)
        runUntil("the room at 63 s: its page and its one sticker") { activity.baseRoom.currentPageIdR == 8 && layer.childCount == 1 }
    }
}
