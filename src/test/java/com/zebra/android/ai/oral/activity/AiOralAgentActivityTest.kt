package com.zebra.android.ai.oral.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import com.zebra.android.ai.oral.aiOralResourceCache
import com.zebra.localserver.LocalApiServer
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * J24: the agent room enters the mission's room (created, configured, resources downloaded) and
 * shows its title and a full loading bar; a mission without a room shows the retry view.
 */
@RunWith(RobolectricTestRunner::class)
class AiOralAgentActivityTest {

    private fun open(missionId: Long, done: (AiOralAgentActivity) -> Boolean): AiOralAgentActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val intent = Intent(app, AiOralAgentActivity::class.java).putExtra("aiOralMissionId", missionId)
        val activity = Robolectric.buildActivity(AiOralAgentActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (!done(activity) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        return activity
    }

    @Test
    fun agentRoomLoadsItsMissionsRoom() {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        server.state["cdn.root"] = File("src/main/res/drawable-nodpi")
        server.pointAppAtServer()
        listOf("ai_oral_common_empty_ic.png", "ai_oral_hd_mission_tag_locate.png").forEach {
            aiOralResourceCache().localFile("https://" + server.host() + "/cdn/" + it)?.delete()
        }

        val activity = open(101) { it.binding.loadingView.visibility == View.GONE }
        assertEquals("Say hello", activity.binding.dynamicTitleTv.text.toString())
        assertEquals(100, activity.binding.loadingView.progressView.progress)
        assertEquals(View.GONE, activity.binding.loadingView.visibility)
        assertEquals(View.GONE, activity.binding.retryView.visibility)

        // No room for this mission: the retry view offers to close.
        val refused = open(999) { it.binding.retryView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, refused.binding.retryView.visibility)
        assertTrue(refused.binding.retryView.desc!!.contains("createRoom.5"))
        assertEquals("OK", refused.binding.retryView.btnText)
    }
}
