package com.zebra.android.ai.oral.activity

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.zebra.android.ai.oral.R
import com.zebra.android.ai.oral.view.AiOralCompleteView
import com.google.gson.JsonParser
import com.vallenix.android.zenglish.mediaplayer.commonvideoview.CommonVideoView
import com.vallenix.zebra.live.engine.BaseLiveController
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.velvovan.engine.api.YLAIAgent
import com.zebra.android.ai.oral.getAiOralResourceCache
import com.zebra.android.ai.oral.riveFileBytes
import com.zebra.android.ai.oral.view.AiOralRiveAnimationView
import org.json.JSONObject
import com.zebra.android.ai.oral.AiOralError
import com.zebra.android.ai.oral.aiOralResourceCache
import com.zebra.android.ai.oral.data.DisconnectReason
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import com.zebra.localserver.LocalApiServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The agent room enters the mission's room (created, configured, resources downloaded), shows
 * its title and a full loading bar, and joins the room's agent; a mission without a room shows the
 * retry view.
 */
@RunWith(RobolectricTestRunner::class)
class AiOralAgentActivityTest {

    private fun open(missionId: Long, done: (AiOralAgentActivity) -> Boolean): AiOralAgentActivity {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)
        val intent = Intent(app, AiOralAgentActivity::class.java).putExtra("aiOralMissionId", missionId)
        val activity = Robolectric.buildActivity(AiOralAgentActivity::class.java, intent).setup().get()
        await { done(activity) }
        return activity
    }

    private fun await(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The agent sends the room a widget event of the type, with the JSON data. */
    private fun YLAIAgent.send(type: Int, json: String) {
        val event = WidgetEvent().apply {
            widgetEventType = type
            data = JsonParser.parseString(json)
        }
        deliverMessage(ByteArrayOutputStream().also { UserDataWrapper.serialize(it, event) }.toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun startServer() {
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        server.state["cdn.root"] = File("src/main/res/drawable-nodpi")
        server.pointAppAtServer()
        listOf("ai_oral_common_empty_ic.png", "ai_oral_hd_mission_tag_locate.png").forEach {
            aiOralResourceCache().localFile("https://" + server.host() + "/cdn/" + it)?.delete()
        }
    }

    private fun connected(activity: AiOralAgentActivity) =
        activity.binding.loadingView.visibility == View.GONE && activity.liveEngine.engineStatus.value == EngineConnectionStatus.CONNECTED

    @Test
    fun agentRoomLoadsItsMissionsRoom() {
        startServer()

        val activity = open(101, ::connected)
        assertEquals("Say hello", activity.binding.dynamicTitleTv.text.toString())
        // The room is ready: its interface holds the room and its class, and the agent is connected.
        assertEquals(EngineConnectionStatus.CONNECTED, activity.liveEngine.engineStatus.value)
        val room = activity.roomInterface!!
        assertEquals("Say hello", room.room.episodeName)
        assertEquals(9101, room.roomBundle.episodeId)
        assertEquals("Say hello", room.roomBundle.episode.name)
        assertEquals(100, activity.binding.loadingView.progressView.progress)
        assertEquals(View.GONE, activity.binding.loadingView.visibility)
        assertEquals(View.GONE, activity.binding.retryView.visibility)

        // The agent's room closes: the engine stops for that reason and the retry view offers to close.
        assertTrue(activity.liveEngine.tryManualStopEngine(DisconnectReason.RoomClosed(AiOralError("agent.1"), "agent.1")))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, activity.binding.retryView.visibility)
        assertTrue(activity.binding.retryView.desc!!.contains("agent.1"))
        assertFalse(activity.inRoom)

        // No room for this mission: the retry view offers to close.
        val refused = open(999) { it.binding.retryView.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, refused.binding.retryView.visibility)
        assertTrue(refused.binding.retryView.desc!!.contains("createRoom.5"))
        assertEquals("OK", refused.binding.retryView.btnText)
    }

    /** The agent's mic instructions mute and unmute what the microphone sends; its voice activity reaches the room. */
    @Test
    fun agentControlsTheStudentsMicrophone() {
        startServer()
        val activity = open(101, ::connected)
        val agent = activity.viewModel.liveEngine.agentEngine.agent!!
        fun instruct(instruction: String) =
            agent.send(2101, "{\"instructionType\": 2101, \"instruction\": \"$instruction\"}")

        // The room's microphone is open from the agent's join, until the agent mutes it.
        assertFalse(agent.isMicrophoneSendMuted)
        instruct("muteStart")
        assertTrue(agent.isMicrophoneSendMuted)
        instruct("muteEnd")
        assertFalse(agent.isMicrophoneSendMuted)

        agent.deliverUserVad(true)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.viewModel.vadStatusUseCase.vadStatus.value)
    }

    /** A finished class shows the room's finished screen, not a retry. */
    @Test
    fun finishedClassShowsTheCompleteView() {
        startServer()
        val activity = open(103) { it.binding.completeContainer.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, activity.binding.completeContainer.visibility)
        assertTrue(activity.binding.completeContainer.getChildAt(0) is AiOralCompleteView)
        assertEquals(View.GONE, activity.binding.retryView.visibility)
    }

    /** Once the room has loaded the student's camera view shows, and goes when the agent leaves. */
    @Test
    fun loadedRoomShowsTheStudentModule() {
        startServer()
        val activity = open(101) { connected(it) && it.studentModuleView.isInitialized() && it.studentModuleView.value.videoView != null }
        val video = activity.studentModuleView.value.videoView!!
        assertEquals(View.VISIBLE, activity.binding.studentContainer.visibility)
        assertEquals(activity.binding.studentContainer, video.parent)

        activity.liveEngine.tryManualStopEngine(DisconnectReason.Complete)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(null, activity.studentModuleView.value.videoView)
        assertEquals(View.GONE, activity.binding.studentContainer.visibility)
    }

    /** A widget error from the agent stops the engine and shows the server's dialog; its button closes it. */
    @Test
    fun widgetErrorShowsTheErrorDialog() {
        startServer()
        val activity = open(101) { connected(it) && it.studentModuleView.isInitialized() }
        val event = WidgetEvent().apply {
            widgetEventType = 100
            data = JsonParser.parseString(
                "{\"errorCode\": 7, \"retryable\": true, \"buttonText\": \"Got it\", \"title\": \"Oops\", \"content\": \"The page broke\", \"style\": 1}"
            )
        }
        activity.viewModel.liveEngine.agentEngine.agent!!
            .deliverMessage(ByteArrayOutputStream().also { UserDataWrapper.serialize(it, event) }.toByteArray())
        shadowOf(Looper.getMainLooper()).idle()

        val reason = (activity.liveEngine.engineStatus.value as EngineConnectionStatus.IDLE).reason
        assertEquals("widget.7", reason.aiOralError?.code)
        val errorView = activity.binding.errorView
        assertEquals(View.VISIBLE, errorView.visibility)
        assertEquals("The page broke", errorView.findViewById<TextView>(R.id.dialogContentTv).text.toString())
        errorView.findViewById<View>(R.id.dialogBtn).performClick()
        assertEquals(View.GONE, errorView.visibility)
        assertFalse(activity.isFinishing)
    }

    /** A video the agent's page loads shows in the room's video container, and goes when it is destroyed. */
    @Test
    fun agentsVideoShowsInTheVideoContainer() {
        startServer()
        val activity = open(101) { connected(it) && it.studentModuleView.isInitialized() }
        val agent = activity.viewModel.liveEngine.agentEngine.agent!!
        fun instruct(instruction: String) = agent.send(
            20, "{\"instructionType\": 91, \"instruction\": \"$instruction\", \"ext\": \"{\\\"url\\\": \\\"https://cdn.test/class.mp4\\\"}\"}"
        )

        instruct("load")
        val container = activity.binding.videoContainer
        assertEquals(View.VISIBLE, container.visibility)
        assertTrue(container.getChildAt(0) is CommonVideoView)
        assertEquals("https://cdn.test/class.mp4", activity.useCaseHolder.playVideoUseCase.currentUrl)

        instruct("destroy")
        assertEquals(0, container.childCount)
        assertEquals(View.GONE, container.visibility)
    }

    /**
     * An egg the room's widget state starts loads its file from the room's cache and plays it; a
     * touch on it and the event its animation reports reach the agent as the egg's widget events,
     * and the event becomes the room's egg state; the room's trigger command fires the egg's trigger.
     */
    @Test
    fun eggTheRoomStartsTakesTouchesAndEvents() {
        startServer()
        val url = "https://cdn.vendor.example/egg1.riv"
        getAiOralResourceCache().getFile(url)!!.apply { parentFile!!.mkdirs() }.writeBytes(
            riveFileBytes("interactive_egg", 400f, 300f, "interactive_egg", triggers = listOf("open"), events = listOf("open"))
        )
        val activity = open(101) { connected(it) && it.studentModuleView.isInitialized() }
        val agent = activity.viewModel.liveEngine.agentEngine.agent!!
        fun deliver(instruction: String) = agent.deliverMessage(ByteArrayOutputStream().also {
            UserDataWrapper.serialize(it, WidgetState().apply {
                data = JsonParser.parseString("{\"clientStateSnapShot\": {\"interactEggInstruction\": \"$instruction\"}}").asJsonObject
            })
        }.toByteArray())
        deliver("showEgg")
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        fun sent() = (UserDataWrapper.parse(agent.sentMessages.last(), BaseLiveController.userDataTypes(BaseLiveController.LiveType.AI_ORAL)) as WidgetEvent)
            .let { JSONObject(it.data.toString()) }
        idle()
        assertEquals(View.VISIBLE, activity.binding.fullscreenEggContainer.visibility)
        val egg = activity.binding.fullscreenEggContainer.getChildAt(0) as AiOralRiveAnimationView
        await { egg.isPlaying }
        assertEquals(listOf("open"), egg.stateMachines.single().inputs.map { it.name })

        egg.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, MotionEvent.ACTION_DOWN, egg.width / 2f, egg.height / 2f, 0))
        idle()
        assertEquals(2001, sent().getInt("widgetEventType"))
        assertEquals(MotionEvent.ACTION_DOWN, sent().getInt("touchType"))
        assertEquals(50.0, sent().getDouble("y"), 0.01)

        egg.stateMachines.single().reportEvent("open")
        idle()
        assertEquals("open", sent().getString("trigger"))
        assertEquals("egg1: open", activity.useCaseHolder.roomStateUseCase.localState?.liveInteractEggInstruction)

        // The room's trigger command fires the egg's trigger.
        deliver("openEgg")
        idle()
        assertEquals(1, egg.stateMachines.single().input("open").fireCount)
    }

    /** A full-area sticker instruction from the agent reaches the full-screen sticker through the room's corner stone. */
    @Test
    fun fullAreaStickerShowsOverTheRoom() {
        startServer()
        val activity = open(101) { connected(it) && it.studentModuleView.isInitialized() }
        val ext = "{\\\"area\\\": \\\"full\\\", \\\"url\\\": \\\"https://cdn.example/sticker.mp4\\\"}"
        val event = WidgetEvent().apply {
            widgetEventType = 20
            data = JsonParser.parseString("{\"instructionType\": 14, \"instruction\": \"show\", \"ext\": \"$ext\"}")
        }
        activity.viewModel.liveEngine.agentEngine.agent!!
            .deliverMessage(ByteArrayOutputStream().also { UserDataWrapper.serialize(it, event) }.toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, activity.binding.stickerContainer.childCount)
    }

    /** The keyboard tip turns on only once the class page is open with the room's permissions granted and the agent connected. */
    @Test
    fun keyboardTipNeedsTheOpenClassAndTheConnectedAgent() {
        startServer()
        val activity = open(101) { connected(it) && it.studentModuleView.isInitialized() }
        assertEquals(null, activity.keyboardTipsState)

        activity.webAppPresenter.onJsViewReady()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TipsState.WEB_APP_OPEN to true, activity.keyboardTipsState)

        activity.liveEngine.tryManualStopEngine(DisconnectReason.Complete)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TipsState.WEB_APP_OPEN to false, activity.keyboardTipsState)
    }

    /**
     * While the agent's video plays, the player's buffering goes back to the agent as a pause and its
     * end as a play at the player's position; a play without a url ends the class.
     */
    @Test
    fun bufferingOfThePlayingVideoReachesTheAgent() {
        startServer()
        val activity = open(101) { connected(it) && it.studentModuleView.isInitialized() }
        val agent = activity.viewModel.liveEngine.agentEngine.agent!!
        fun instruct(url: String) =
            agent.send(20, "{\"instructionType\": 91, \"instruction\": \"play\", \"ext\": \"{\\\"url\\\": \\\"$url\\\"}\"}")
        val types = BaseLiveController.userDataTypes(BaseLiveController.LiveType.AI_ORAL)
        fun report() = agent.sentMessages.map { UserDataWrapper.parse(it, types) }
            .filterIsInstance<WidgetEvent>().last { it.widgetEventType == 20 }.data!!.asJsonObject

        instruct("https://cdn.test/class.mp4")
        val video = activity.useCaseHolder.playVideoUseCase
        video.showLoadingPosition(1500)
        assertEquals("pause", report()["instruction"].asString)
        video.hideLoadingPosition(1800)
        assertEquals("play", report()["instruction"].asString)
        assertEquals(1800, JsonParser.parseString(report()["ext"].asString).asJsonObject["position"].asInt)

        instruct("")
        assertTrue(activity.liveEngine.disconnectReason is DisconnectReason.Error.VideoUrlInvalid)
    }
}
