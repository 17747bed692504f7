package com.zebra.android.ai.oral.webapp

import android.Manifest
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import com.google.gson.JsonParser
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.engine.BaseLiveController
import com.zebra.android.ai.oral.activity.AiOralAgentActivity
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import com.zebra.android.ai.oral.aiOralResourceCache
import com.zebra.android.ai.oral.getAiOralResourceCache
import com.zebra.android.ai.oral.riveFileBytes
import com.zebra.android.ai.oral.view.AiOralRiveAnimationView
import unnamed.findRiveViews
import com.zebra.localserver.LocalApiServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The class web app that the agent room places once it has loaded answers the page's bridge
 * calls from the room: the room's web config, the client state of the widget states the agent
 * delivers, and its center-stage settings, refused when out of range; the widget state the page
 * sends reaches the connected agent, a video transition it starts plays and answers it, and its
 * layout commands reach the room's layout.
 */
@RunWith(RobolectricTestRunner::class)
class AiOralWebAppFragmentTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun classPageAnswersFromTheRoom() {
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
        // The room places its web app once loaded (its module view adds the page).
        idle()
        val fragment = room.supportFragmentManager.findFragmentByTag("AiOralWebAppFragment") as AiOralWebAppFragment
        val page = fragment.webView.ytkjsBridge.nativeObject
        fun call(method: String, args: String = "[]") = JSONObject(page.call(method, args, null))

        assertEquals("{\"lessonId\": 9101, \"level\": \"A1\"}", call("getAIOralConfig").getString("data"))

        // The agent delivers the room's widget state; the page reads its client state from native.
        val state = WidgetState().apply {
            data = JsonParser.parseString("""{"clientStateSnapShot": {"teacherLocation": "left"}}""").asJsonObject
        }
        val agent = room.viewModel.liveEngine.agentEngine.agent!!
        agent.deliverMessage(ByteArrayOutputStream().also { UserDataWrapper.serialize(it, state) }.toByteArray())
        idle()
        assertEquals("left", call("getClientStateFromNative").getJSONObject("data").getString("teacherLocation"))

        // A widget state the page sends reaches the connected agent through the room's one engine.
        call("sendWidgetState", JSONArray().put("""{"widgetKey": {"widgetId": 7}, "data": {"answer": "yes"}}""").toString())
        idle()
        val sent = UserDataWrapper.parse(agent.sentMessages.last(), BaseLiveController.userDataTypes(BaseLiveController.LiveType.AI_ORAL))
        assertEquals("yes", (sent as WidgetState).data!!.get("answer").asString)

        // The page's center-stage settings reach the room's camera use case only when they are valid.
        fun centerStage(json: String) = call("setStudentCenterStageConfig", "[$json]").getJSONObject("data").getBoolean("finish")
        assertTrue(centerStage("""{"mode": 2}"""))
        assertEquals(false, centerStage("""{"mode": 1, "faceSize": 1.5, "offsetX": 0.5, "offsetY": 0.5, "speed": 5}"""))

        // A video transition the page starts (its video in the room's cache) plays over the room and answers the page.
        val video = "https://cdn.example/ai/transition.mp4"
        getAiOralResourceCache().getFile(video)!!.apply { parentFile!!.mkdirs() }.writeBytes(ByteArray(64) { 1 })
        val transition = JSONArray().put("""{"videoURL": "$video", "videoKey": "t1", "pausePosition": 0}""")
        page.call("startVideoTransition", transition.toString(), "tr1")
        idle()
        assertTrue(shadowOf(fragment.webView).lastEvaluatedJavascript.orEmpty().contains("onReturn(\"tr1\",{\"data\":null})"))
        assertTrue(room.binding.videoTransitionContainer.isShown)

        // The page's layout commands reach the room's layout: the theme it sets is the room's, and
        // once it asks for the split layout the room shows the theme's colour behind it; it hears both done.
        page.call("setLiveRoomTheme", JSONArray().put("""{"hexBackgroundColor": "#FF336699"}""").toString(), "th1")
        idle()
        assertEquals("#FF336699", room.useCaseHolder.roomLayoutUseCase.liveRoomTheme!!.hexBackgroundColor)
        assertTrue(shadowOf(fragment.webView).lastEvaluatedJavascript.orEmpty().contains("onReturn(\"th1\",{\"data\":{\"finish\":true}})"))
        page.call("changeNativeLayout", JSONArray().put("triple_split").toString(), "cl1")
        idle()
        assertTrue(shadowOf(fragment.webView).lastEvaluatedJavascript.orEmpty().contains("onReturn(\"cl1\",{\"data\":null})"))
        assertEquals("triple_split", room.useCaseHolder.roomLayoutUseCase.layout.value)
        assertEquals(0xFF336699.toInt(), (room.binding.roomBackgroundIv.background as ColorDrawable).color)

        // The page places the Rive teacher (its file in the room's cache): the teacher's animation
        // plays the file's artboard and state machine, with the number state the page gives.
        val riveUrl = "https://cdn.example/ai/teacher.riv"
        aiOralResourceCache().localFile(riveUrl)!!.apply { parentFile!!.mkdirs() }
            .writeBytes(riveFileBytes("teacher", 300f, 400f, "main", numbers = listOf("mood")))
        val rive = JSONObject().put("riveUrl", riveUrl).put("riveType", "sceneTeacher").put("artboardName", "teacher")
            .put("stateMachineName", "main").put("centerOffsetX", 0).put("centerOffsetY", 0).put("width", 200)
            .put("height", 300).put("webviewIsFront", true).put("numberState", JSONObject().put("mood", 2))
        assertTrue(call("setRivePosition", JSONArray().put(rive.toString()).toString()).getJSONObject("data").getBoolean("finish"))
        fun teacher() = room.binding.root.findRiveViews().singleOrNull() as AiOralRiveAnimationView?
        var frames = 0
        while (teacher()?.isPlaying != true && frames++ < 100) idle().also { Thread.sleep(20) }
        assertEquals("teacher", teacher()!!.controller.activeArtboard!!.name)
        assertEquals(2f, teacher()!!.stateMachines.single().input("mood").number)

        // The countdown the page asks for plays the room's countdown animation (3 s) and answers once it ends.
        page.call("showCountdown", "[]", "cd1")
        fun answered() = shadowOf(fragment.webView).lastEvaluatedJavascript.orEmpty().contains("onReturn(\"cd1\"")
        frames = 0
        while (!answered() && frames++ < 100) idle().also { Thread.sleep(20) }
        assertTrue(shadowOf(fragment.webView).lastEvaluatedJavascript.orEmpty().contains("onReturn(\"cd1\",{\"data\":{\"finish\":true}})"))
    }
}
