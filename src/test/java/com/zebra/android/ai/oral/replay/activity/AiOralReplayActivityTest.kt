package com.zebra.android.ai.oral.replay.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import com.zebra.localserver.LocalApiServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J28: the replay started with a room id loads the room, its class and its replay info, then shows
 * the room's title and the progress and speed controls; a room without a replay shows the retry view.
 */
@RunWith(RobolectricTestRunner::class)
class AiOralReplayActivityTest {

    private fun open(roomId: Int, done: (AiOralReplayActivity) -> Boolean): AiOralReplayActivity {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent(app, AiOralReplayActivity::class.java).putExtra("roomId", roomId).putExtra("aiOralMissionId", 101L)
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
}
