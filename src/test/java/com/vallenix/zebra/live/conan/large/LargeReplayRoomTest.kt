package com.vallenix.zebra.live.conan.large

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.vallenix.zebra.live.R
import com.vallenix.zebra.live.common.data.course.LargeEpisode
import com.vallenix.zebra.live.common.data.course.Student
import com.vallenix.zebra.live.common.data.course.Teacher
import com.vallenix.zebra.live.engine.conan.RoomApplyMicState
import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.UserEntry
import com.zebra.localserver.LocalApiServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.LiveServiceHolder

/**
 * Job 43: in the large replay room the student on the video mic shows in their own tile, loading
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

        engine.dispatchUserData(RoomOnMicState().apply { onMicUser = UserEntry(55, "Bob") })
        assertEquals("no video mic is open yet", View.GONE, zone.visibility)

        engine.dispatchUserData(RoomApplyMicState().apply { open = true; micType = RoomApplyMicState.MIC_TYPE_VIDEO })
        engine.dispatchUserData(RoomOnMicState().apply { onMicUser = UserEntry(55, "Bob"); micType = RoomApplyMicState.MIC_TYPE_VIDEO })
        assertEquals(View.VISIBLE, zone.visibility)
        assertEquals("Bob", activity.findViewById<TextView>(R.id.live_video_mic_name).text.toString())
        assertEquals(View.VISIBLE, loading.visibility)
        activity.moduleHolder.videoMicPresenter.replayEngineCallback!!.onVideoKeyframeReceived(55, 0)
        assertEquals(View.GONE, loading.visibility)

        engine.dispatchUserData(RoomOnMicState())
        assertEquals(View.GONE, zone.visibility)
    }
}
