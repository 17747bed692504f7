package com.zebra.android.ai.oral.view

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.gson.JsonParser
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper
import com.vallenix.zebra.live.engine.BaseLiveController
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.zebra.android.ai.oral.activity.AiOralAgentActivity
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import com.zebra.android.ai.oral.webapp.AiOralWebAppFragment
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.zebra.localserver.LocalApiServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Once the agent room has loaded, its teacher module stands in the room's teacher container,
 * hidden until the room's client state places the teacher; the teacher's place and voice in the
 * widget state the agent delivers show it top right with its voice icon, until the page turns the
 * teacher's voice view off; the touch interactions the agent sends, started with the teacher, send
 * their actions to the agent.
 */
@RunWith(RobolectricTestRunner::class)
class AiOralTeacherModuleViewTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun roomPlacesItsTeacher() {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        server.state["cdn.root"] = File("src/main/res/drawable-nodpi")
        server.pointAppAtServer()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val intent = Intent(app, AiOralAgentActivity::class.java).putExtra("aiOralMissionId", 101L)
        val room = Robolectric.buildActivity(AiOralAgentActivity::class.java, intent).setup().get()
        val deadline = System.currentTimeMillis() + 10_000
        while (room.liveEngine.engineStatus.value != EngineConnectionStatus.CONNECTED && System.currentTimeMillis() < deadline) {
            idle()
            Thread.sleep(20)
        }
        idle()
        assertEquals(1, room.binding.teacherContainer.childCount)
        val teacher = room.binding.teacherContainer.getChildAt(0)
        assertEquals(View.GONE, teacher.visibility)

        val state = WidgetState().apply {
            data = JsonParser.parseString("""{"clientStateSnapShot": {"teacherLocation": "topRight", "teacherVoiceState": "show_voice"}}""").asJsonObject
        }
        val agent = room.viewModel.liveEngine.agentEngine.agent!!
        agent.deliverMessage(ByteArrayOutputStream().also { UserDataWrapper.serialize(it, state) }.toByteArray())
        idle()
        assertEquals(View.VISIBLE, teacher.visibility)
        assertEquals(View.VISIBLE, teacher.findViewById<View>(com.zebra.android.ai.oral.R.id.teacherRiveContainer).visibility)
        assertEquals(View.GONE, teacher.findViewById<View>(com.zebra.android.ai.oral.R.id.webTeacherContainer).visibility)
        val voice = teacher.findViewById<View>(com.zebra.android.ai.oral.R.id.groupMic)
        assertEquals(View.VISIBLE, voice.visibility)

        // The page turns the teacher's voice view off (its bridge command had no listener).
        val fragment = room.supportFragmentManager.findFragmentByTag("AiOralWebAppFragment") as AiOralWebAppFragment
        fragment.webView.ytkjsBridge.nativeObject.call("disableTeacherVoiceView", "[true]", null)
        idle()
        assertEquals(View.GONE, voice.visibility)

        // A touch interaction the agent sends (started with the teacher) sends its timed action to the agent.
        val interaction = WidgetEvent().apply {
            widgetEventType = 2000
            data = JsonParser.parseString(
                """{"ext": {"data": [[{"conditionType": "timeout", "duration": 50, "actions": [{"widgetType": 3001, "widgetEventType": 1, "payload": "{\"tap\": 1}"}]}]]}}"""
            )
        }
        agent.deliverMessage(ByteArrayOutputStream().also { UserDataWrapper.serialize(it, interaction) }.toByteArray())
        val types = BaseLiveController.userDataTypes(BaseLiveController.LiveType.AI_ORAL)
        fun sent() = agent.sentMessages.map { UserDataWrapper.parse(it, types) }.filterIsInstance<WidgetEvent>().lastOrNull()
        val until = System.currentTimeMillis() + 5_000
        while (sent() == null && System.currentTimeMillis() < until) {
            idle()
            Thread.sleep(20)
        }
        assertEquals(3001, sent()!!.widgetEventType)
        assertEquals(1, sent()!!.data!!.asJsonObject.get("tap").asInt)
    }
}
