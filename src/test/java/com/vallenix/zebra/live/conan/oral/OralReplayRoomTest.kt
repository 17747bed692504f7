package com.vallenix.zebra.live.conan.oral

import android.app.Application
import android.content.Intent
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
import com.vallenix.zebra.live.module.oral.studentvideo.StudentInnerVideoView
import com.vallenix.zebra.live.module.oral.teachervideo.TeacherInnerVideoView
import com.vallenix.zebra.live.ui.StickerLayout
import com.vallenix.zebra.live.util.LocalFileUtils
import com.zebra.localserver.LocalApiServer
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

    private fun open(): ConanOralReplayActivity {
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val app = ApplicationProvider.getApplicationContext<Application>()
        LiveAndroid.init(app, null)
        val episode = OralEpisode().apply {
            id = 1001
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
     * Job 46: after a seek the room is rebuilt from the last snapshot with the page turns recorded
     * after it, and the stickers of the seek point (the latest sticker event) come back.
     */
    @Test
    fun seekRebuildsThePageAndTheLatestStickers() {
        val activity = open()
        val picture = LocalFileUtils.getAppZipFilePath("s1.png", LocalFileUtils.getWebAppDir())
        fun stickers(vararg ordinals: Int) = WidgetEvent().apply {
            widgetKey = WidgetKeyUtils.WK_STICKER
            data = JsonObject().apply { add("stickers", JsonArray().apply { ordinals.forEach { add(JsonObject().apply { addProperty("ordinal", it); addProperty("url", picture) }) } }) }
        }
        val snapshot = RoomSnapshot().apply { roomInfo = RoomInfo().apply { pageState = PageState().apply { pageId = 7 } } }

        activity.getModuleHolder().replayEngineManager.dispatchSimulatedRoom(listOf(snapshot, stickers(1, 2), PageState().apply { pageId = 8 }, stickers(3)))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(8, activity.baseRoom.currentPageIdR)
        val layer = activity.findViewById<StickerLayout>(R.id.live_sticker_layout)
        assertEquals(1, layer.childCount)
    }
}
