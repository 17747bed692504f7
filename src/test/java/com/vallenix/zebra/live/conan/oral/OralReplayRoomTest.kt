package com.vallenix.zebra.live.conan.oral

import android.app.Application
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.vallenix.zebra.live.LiveAndroid
import com.vallenix.zebra.live.common.data.course.OralEpisode
import com.vallenix.zebra.live.common.data.course.Student
import com.vallenix.zebra.live.common.data.course.Teacher
import com.vallenix.zebra.live.module.oral.studentvideo.StudentInnerVideoView
import com.vallenix.zebra.live.module.oral.teachervideo.TeacherInnerVideoView
import com.zebra.localserver.LocalApiServer
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The oral replay room opens on its own layout (the live room's views, through ReplayContainer)
 * with the teacher's and the student's videos in their tiles.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OralReplayRoomTest {

    @Test
    fun replayRoomLaysOutBothTiles() {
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
        val activity = Robolectric.buildActivity(ConanOralReplayActivity::class.java, intent).setup().get()
        assertTrue(activity.videoModuleView!!.teacherInnerVideoViewContainer.getChildAt(0) is TeacherInnerVideoView)
        assertTrue(activity.studentVideoModuleView!!.innerVideoViewContainer.getChildAt(0) is StudentInnerVideoView)
    }
}
