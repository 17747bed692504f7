/*
 * Drives one oral live room activity end to end under Robolectric, against the local API server,
 * with most engine messages fed in as serialized user data through deliver. The single test is one
 * ordered script. Entering the room must finish first, because the later RoomInfo, page and widget
 * steps use the activity's module holder and views. The same RoomInfo object is changed and sent
 * again to start the class. Each step posts work to the main looper and then idles it, so the
 * assertions see the state after every queued handler has run.
 */
package com.vallenix.zebra.live.conan.oral

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.databinding.ConanlivePronunciationAppBinding
import com.vallenix.zebra.live.engine.conan.widget.WidgetConfig
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetKeyUtils
import com.vallenix.zebra.live.ui.StickerLayout
import com.vallenix.zebra.live.engine.conan.widget.getWK_PRONUNCIATION
import com.vallenix.zebra.live.util.LocalFileUtils
import java.io.FileOutputStream
import com.vallenix.engine.sdk.api.LivePlayEngine
import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.common.data.course.OralEpisode
import com.vallenix.zebra.live.common.data.course.Student
import com.vallenix.zebra.live.common.data.course.Teacher
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper
import com.vallenix.zebra.live.data.PageType
import com.vallenix.zebra.live.engine.conan.Page
import com.vallenix.zebra.live.engine.conan.StageInfo
import com.vallenix.zebra.live.engine.conan.basic.RoomInfo
import com.vallenix.zebra.live.engine.interfaces.IStage
import com.vallenix.zebra.live.room.RoomAction
import com.vallenix.zebra.live.engine.conan.basic.StudentEnterResult
import com.vallenix.zebra.live.engine.conan.basic.StudentInfo
import com.vallenix.zebra.live.engine.conan.basic.TeacherInfo
import com.vallenix.zebra.live.module.oral.teachervideo.TeacherInnerVideoView
import com.vallenix.zebra.live.module.oral.teachervideo.OralTeacherVideoContract
import androidx.viewpager.widget.ViewPager
import com.zebra.localserver.LocalApiServer
import unnamed.LogManager
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The oral live room enters once its courseware list, its config and the engine are in,
 * its teacher tile follows what the room's engine tells about the teacher, and once the class is
 * on a pronunciation page draws the teacher's sentence pictures; the teacher's stickers come and go, and a presentation page
 * borrows the teacher's video; an engine error's retry joins the engine again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OralLiveRoomTest {

    /**
     * Serializes the message as UserDataWrapper frames it and hands the bytes to LivePlayEngine as
     * received data. It then idles the main looper so the room's handlers have run before the
     * caller asserts.
     */
    private fun deliver(userData: IUserData) {
        LivePlayEngine.deliverUserData(ByteArrayOutputStream().also { UserDataWrapper.serialize(it, userData) }.toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun roomEntersAndTeacherTileFollowsTheTeacher() {
        // The certificate is trusted before the server starts, and pointAppAtServer sends the
        // app's requests to it, so the courseware and config fetches are answered locally.
        LocalApiServer.trustServerCertificate()
        LocalApiServer.start().pointAppAtServer()
        val app = ApplicationProvider.getApplicationContext<Application>()
        LiveAndroid.init(app, null)
        // As the start (InitYtkStartUp) hands the app to the common code (the presentation's font).
        LogManager.getInstance().appDelegate = object : LogManager.LogDelegate() {
            override fun getContext() = app
            override fun getUserAgent() = "test"
        }
        // Teacher id 7 and student id 42 must match the ids in the RoomInfo below and in the
        // keyframe and openVideos checks. The teacher's name is what the tile, and later the
        // presentation speaker label, show.
        val episode = OralEpisode().apply {
            id = 1001
            liveC = "ORAL"
            liveRoomId = 5001
            teacher = Teacher().apply { id = 7; name = "Miss Li" }
            student = Student().apply { id = 42; name = "Ann" }
        }
        val intent = Intent(app, ConanOralLiveActivity::class.java).putExtra("liveEpisode", episode)
        val activity = Robolectric.buildActivity(ConanOralLiveActivity::class.java, intent).setup().get()
        val enterRoom = activity.getModuleHolder().enterRoomFlowPresenter
        // Entering waits on replies that arrive off the main thread. The loop polls for up to 10
        // s, sleeping 50 ms and then idling the main looper each round, so callbacks posted in the
        // meantime run.
        val deadline = System.currentTimeMillis() + 10_000
        while (!enterRoom.isRoomEntered && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue("entered after courseware, config and engine", enterRoom.isRoomEntered)

        // The teacher is online with the camera available and video sending, so entering opens the
        // teacher's video and the tile waits for its first keyframe. startTime is set, which
        // matches the started class that the later assertion names.
        val roomInfo = RoomInfo().apply {
            startTime = 1L
            teacherInfo = TeacherInfo().apply { teacherId = 7; online = true; cameraAvailable = true; videoSending = true }
            studentInfo = StudentInfo().apply { studentId = 42; online = true; videoSending = true }
        }
        deliver(StudentEnterResult().apply { this.roomInfo = roomInfo })
        val tile = activity.videoModuleView!!
        assertEquals("opening: waiting for the teacher's first keyframe", 100, tile.status)
        assertTrue(LivePlayEngine.openVideos().any { it[0] == 7 })
        assertEquals("Miss Li", activity.findViewById<android.widget.TextView>(R.id.live_video_teacher_name).text)

        // The first keyframe for user 7 on track 0 moves the tile's status from 100 to 101.
        LivePlayEngine.deliverVideoKeyframe(7, 0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(101, tile.status)

        // The teacher going offline moves the status to 103. It closes the teacher's video, so
        // openVideos no longer lists 7, and the inner view shows the absent-teacher string.
        deliver(TeacherInfo().apply { teacherId = 7; nickname = "Miss Li"; online = false })
        assertEquals("the teacher left a started class", 103, tile.status)
        val inner = tile.teacherInnerVideoViewContainer.getChildAt(0) as TeacherInnerVideoView
        assertEquals(app.getString(R.string.conanlive_teacher_absent), inner.statusText.toString())
        assertTrue(LivePlayEngine.openVideos().none { it[0] == 7 })

        // The room's info with its lesson stage active starts the class; a pronunciation page then shows.
        roomInfo.stageInfo = StageInfo().apply { stages.add(StageInfo.Stage().apply { stageType = IStage.StageType.LESSON }) }
        // The same RoomInfo, still holding the teacher and the student, is sent again with only
        // the stage list added.
        deliver(roomInfo)
        // The widget data names one sentence picture. The page and the later widget event both
        // take their key from getWK_PRONUNCIATION, so they address the same widget.
        val sentences = JsonObject().apply { add("sentenceResourceIds", JsonArray().apply { add("s1.png") }) }
        val page = Page().apply { id = 3; type = PageType.PRONUNCIATION.toInt() }
        page.widgetConfig.add(WidgetConfig().apply { widgetKey = getWK_PRONUNCIATION(); data = sentences })
        // The page reaches the room as a posted RoomAction that runs on the main looper, hence the
        // idle before checking the room status and the native app container's first child.
        RoomAction.create().action(7).data(page).post()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.getModuleHolder().pronunciationPresenter.roomInterface.roomExtra.roomStatus.isPronunciation)
        // bind() wraps the child the room already inflated, so the visibility check reads the view
        // actually shown.
        val pronunciation = ConanlivePronunciationAppBinding.bind(activity.findViewById<ViewGroup>(R.id.live_nativeapp_container).getChildAt(0))
        assertEquals(View.VISIBLE, pronunciation.root.visibility)

        // The teacher moves to sentence 1: its picture, unpacked with the courseware, is drawn.
        FileOutputStream(LocalFileUtils.getAppZipFilePath("s1.png", LocalFileUtils.getWebAppDir())).use {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        // The event sets sentenceIndex to 1, after which the image switcher's current view must
        // hold a drawable.
        deliver(WidgetEvent().apply { widgetKey = getWK_PRONUNCIATION(); widgetEventType = 1; data = JsonObject().apply { addProperty("sentenceIndex", 1) } })
        assertTrue((pronunciation.livePronunciationImage.currentView as ImageView).drawable != null)

        // Each sticker event holds the whole list: two stickers come, then the first one goes.
        val picture = LocalFileUtils.getAppZipFilePath("s1.png", LocalFileUtils.getWebAppDir())
        // Builds a sticker event whose stickers array holds one object per ordinal, all with the
        // same url. stickers(1, 2) gives two entries and stickers(2) gives one.
        fun stickers(vararg ordinals: Int) = WidgetEvent().apply {
            widgetKey = WidgetKeyUtils.WK_STICKER
            data = JsonObject().apply { add("stickers", JsonArray().apply { ordinals.forEach { add(JsonObject().apply { addProperty("ordinal", it); addProperty("url", picture) }) } }) }
        }
        val stickerLayer = activity.findViewById<StickerLayout>(R.id.live_sticker_layout)
        deliver(stickers(1, 2))
        assertEquals(2, stickerLayer.childCount)
        // Because each event carries the whole list, sending only ordinal 2 drops sticker 1, and
        // the layer's child count goes from 2 to 1.
        deliver(stickers(2))
        assertEquals(1, stickerLayer.childCount)

        // A presentation page: five rows in text pages of two, the teacher's video lent to it; the
        // running presentation turns to its third page and shows the student; the next page gives the video back.
        val talk = Page().apply { id = 4 }
        // Five one-letter rows at two rows per page split into ceil(5 / 2) = 3 text pages, which
        // is the adapter count checked below.
        talk.widgetConfig.add(WidgetConfig().apply {
            widgetKey = WidgetKeyUtils.WK_PRESENTATION
            data = JsonObject().apply { add("speechContent", JsonArray().apply { "abcde".forEach { add(it.toString()) } }); addProperty("rowsPerPage", 2) }
        })
        RoomAction.create().action(7).data(talk).post()
        shadowOf(Looper.getMainLooper()).idle()
        val pager = activity.findViewById<ViewPager>(R.id.live_presentation_content_text_viewpager)
        assertEquals(3, pager.adapter!!.count)
        // Lending the video moves the TeacherInnerVideoView into the presentation's container and
        // sets the tile's mask type to IN_PRESENTATION.
        assertTrue(activity.findViewById<ViewGroup>(R.id.live_presentation_video_container_teacher_video_container).getChildAt(0) is TeacherInnerVideoView)
        assertEquals(OralTeacherVideoContract.TeacherVideoMaskType.IN_PRESENTATION, tile.maskType)
        val speaker = activity.findViewById<android.widget.TextView>(R.id.live_presentation_current_speaker_name)
        assertEquals("Miss Li", speaker.text.toString())
        // pageId 4 ties the event to the presentation on screen. Its currentPage 3 lands on pager
        // item 2, the third page counted from zero, and the speaker label switches from the
        // teacher's name to the student's.
        deliver(WidgetEvent().apply { widgetKey = WidgetKeyUtils.WK_PRESENTATION; pageId = 4; data = JsonObject().apply { addProperty("state", 100); addProperty("currentPage", 3) } })
        assertEquals(2, pager.currentItem)
        assertEquals("Ann", speaker.text.toString())
        // A page with no widget config ends the presentation. The teacher view returns to the
        // tile's container, and the presentation's view pager leaves the hierarchy, so
        // findViewById returns null.
        RoomAction.create().action(7).data(Page().apply { id = 5 }).post()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(tile.teacherInnerVideoViewContainer.getChildAt(0) is TeacherInnerVideoView)
        assertEquals(null, activity.findViewById<View>(R.id.live_presentation_content_text_viewpager))

        // An engine error's retry joins the engine again and takes the progress dialog away.
        LivePlayEngine.deliverError(500, 3)
        shadowOf(Looper.getMainLooper()).idle()
        // The retry is the latest alert dialog's positive button. After its click and an idle, the
        // engine reports connected and the progress dialog is gone.
        org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog().getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(LivePlayEngine.isConnected())
        assertTrue(!activity.statusDialogHelper.isProgressShowing())
    }
}
