package com.zebra.android.ai.oral.activity

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.gson.JsonParser
import com.vallenix.android.ytkjsbridge.ytkjsBridge
import com.vallenix.android.zebraenglish.router.ZebraActivityRouter
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper
import com.vallenix.zebra.live.engine.conan.StageInfo
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.interfaces.IStage
import com.vallenix.zebra.live.helper.LiveDataHolder
import com.zebra.android.ai.oral.aiOralResourceCache
import com.zebra.android.ai.oral.api.router.AiOralServiceApi
import com.zebra.android.ai.oral.data.DisconnectReason
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import com.zebra.android.ai.oral.mission.activity.BaseAiOralMissionListActivity
import com.zebra.android.ai.oral.webapp.AiOralWebAppFragment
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
import unnamed.AiOralRoomLogParams

/**
 * The live class room opened by a mission's link creates its room, loads its config, class and
 * resources, and its engine connects; microphone and camera switch on once the class is open and the
 * engine online; a class whose stage passes the lesson completes and shows the finished screen, the room's finish
 * message closes it, and leaving tells the mission lists which mission to refresh.
 */
@RunWith(RobolectricTestRunner::class)
class AiOralLiveActivityTest {

    @Test
    fun liveRoomLoadsItsMissionsRoomAndConnects() {
        val app = RuntimeEnvironment.getApplication()
        LocalApiServer.trustServerCertificate()
        val server = LocalApiServer.start()
        server.state["cdn.root"] = File("src/main/res/drawable-nodpi")
        server.pointAppAtServer()
        listOf("ai_oral_common_empty_ic.png", "ai_oral_hd_mission_tag_locate.png").forEach {
            aiOralResourceCache().localFile("https://" + server.host() + "/cdn/" + it)?.delete()
        }
        val exited = mutableListOf<Long>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                exited += intent.getLongExtra(BaseAiOralMissionListActivity.EXTRA_MISSION_ID, -1)
            }
        }, IntentFilter(BaseAiOralMissionListActivity.ACTION_ORAL_LIVE_EXIT))
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA)

        // A mission's link opens the room the app names as its live room.
        assertTrue(ZebraActivityRouter.routerInstance.dispatch("native://aiOralLive?aiOralMissionId=101", null, emptyMap()))
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(AiOralServiceApi.getAiOralLiveActivityName(), intent.component!!.className)
        val controller = Robolectric.buildActivity(AiOralLiveActivity::class.java, intent).setup()
        val activity = controller.get()
        val deadline = System.currentTimeMillis() + 10_000
        // Until the engine is online and the loaded room has set up its modules.
        while ((activity.engine.engineStatus.value != EngineConnectionStatus.CONNECTED || !activity.webAppModuleView.isInitialized()) &&
            System.currentTimeMillis() < deadline
        ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        assertEquals(EngineConnectionStatus.CONNECTED, activity.engine.engineStatus.value)
        assertEquals("Say hello", activity.binding.dynamicTitleTv.text.toString())
        val room = activity.roomInterface!!
        assertEquals(9101, room.roomBundle.episodeId)
        assertEquals(View.GONE, activity.binding.loadingView.visibility)
        assertEquals(View.GONE, activity.binding.retryView.visibility)
        // The room's modules have their views: the class page is placed in the room.
        assertTrue(activity.webAppModuleView.isInitialized())
        assertEquals(1, activity.binding.webappContainer.childCount)

        // The agent's microphone and camera switch on only once the page says the class is open (its
        // viewReady) while the engine is online: not with the engine alone, nor with the page alone.
        val engine = activity.engine
        val agent = engine.agentEngine.agent!!
        fun switchedOn() = listOf(!agent.isMicrophoneSendMuted, !agent.isCameraSendMuted)
        assertEquals(listOf(false, false), switchedOn())
        agent.leave()
        val page = activity.supportFragmentManager.findFragmentByTag("AiOralWebAppFragment") as AiOralWebAppFragment
        page.webView.ytkjsBridge.nativeObject.emit("viewReady", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false), switchedOn())
        agent.join(9101)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(true, true), switchedOn())

        // The loaded room is the class entered (its id) and the logs' room (its id, formal) and the
        // chat-loop monitor's: a chat-loop state the class sends (widget 4004) becomes its current one.
        assertEquals(listOf(9101, 9101, true), listOf(LiveDataHolder.episodeId, AiOralRoomLogParams.roomId, AiOralRoomLogParams.formal))
        val chatLoop = WidgetEvent().apply {
            widgetEventType = 4004
            data = JsonParser.parseString("{\"chatLoopState\": {\"startTs\": 1234}}")
        }
        agent.deliverMessage(ByteArrayOutputStream().also { UserDataWrapper.serialize(it, chatLoop) }.toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1234L, activity.useCaseHolder.chatLoopMonitorUseCase.chatLoopInfoFlow.value?.startTs)

        // The class completes when its stage passes the lesson: the engine stops as complete and, with no
        // report to open, the finished screen shows and back just leaves.
        val stages = StageInfo().apply {
            stages = listOf(IStage.StageType.LESSON, IStage.StageType.POST_CLASS).map { StageInfo.Stage().apply { stageType = it } }
            activeStageIndex = 1
        }
        agent.deliverMessage(ByteArrayOutputStream().also { UserDataWrapper.serialize(it, stages) }.toByteArray())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(EngineConnectionStatus.IDLE(DisconnectReason.Complete), activity.engine.engineStatus.value)
        assertEquals(View.VISIBLE, activity.binding.completeContainer.visibility)
        assertFalse(activity.isFirstClickBack)

        // The room's finish message (4) closes the room; leaving names the mission.
        room.messageHandler.sendEmptyMessage(4)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        controller.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(101L), exited)
        // The room's base resets the logs' room once it is gone.
        assertEquals(listOf(-1, null), listOf(AiOralRoomLogParams.roomId, AiOralRoomLogParams.formal))
    }
}
