package com.zebra.android.ai.oral.usecase.engine

import android.app.Activity
import android.os.Message
import com.vallenix.zebra.live.engine.BaseLiveController
import com.vallenix.zebra.live.engine.ILiveControllerCallback
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper
import com.vallenix.zebra.live.engine.LiveControlCallbackAdapter
import com.vallenix.zebra.live.room.RoomMessageHandler
import com.velvovan.engine.api.YLAIAgent
import com.zebra.android.ai.oral.AiOralError
import com.zebra.android.ai.oral.data.DisconnectReason
import com.zebra.android.ai.oral.data.EngineConnectionStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.AgentLiveEngine
import unnamed.AiOralLiveEngine
import unnamed.AiOralRoomSource
import unnamed.BizLoggable
import unnamed.BooleanEventBus
import unnamed.EpisodeReplayListener
import unnamed.IEngineLiveUseCase
import unnamed.LogTag

/**
 * The agent room's engine use case: joins the room's AI agent through [agentEngine] once the room's
 * id is known, and turns what the agent reports into the engine status (IDLE, CONNECTING,
 * CONNECTED, and IDLE with the reason of a disconnect). The agent's messages are the room's user
 * data ([userData]); the student's voice activity goes on BooleanEventBus. The room's messages
 * come in through [roomMessageHandler] and go out on [getMessageFlow].
 */
class EngineLiveUseCase(
    val agentEngine: AgentLiveEngine = AgentLiveEngine(),
    switchedOn: Boolean = true,
) : IEngineLiveUseCase, AgentLiveEngine.AgentLiveListener, EngineLiveUseCaseCallbacks, BizLoggable {

    override val bizTag: LogTag = LogTag("EngineLiveUseCase")

    private val engineStatus = MutableStateFlow<EngineConnectionStatus>(EngineConnectionStatus.IDLE())
    private val messageFlow = MutableSharedFlow<Message>(extraBufferCapacity = 16)
    private val eventFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 16)
    private val speed = MutableStateFlow(1f)
    private val enabledFlow = MutableSharedFlow<Boolean>(replay = 1)
    private val timestampFlow = MutableSharedFlow<Long>(replay = 1)
    private val durationFlow = MutableSharedFlow<Long>(replay = 1)
    private val roomMessageHandler = RoomMessageHandler().also { it.registerMessageHandler(this) }
    private val liveEngineCallback = LiveControlCallbackAdapter()
    private var disconnectReason: DisconnectReason = DisconnectReason.Init

    /** The user data that the agent sends, parsed as the AI-oral room's types. */
    val userData = MutableSharedFlow<IUserData>(extraBufferCapacity = 64)

    /**
     * The student's microphone switch, applied to the agent from its join (off: what the microphone
     * sends is muted). On unless the room starts it off: the live room does, and turns it on once the
     * class is open and the engine online; the agent room leaves it on (its agent's instructions mute).
     */
    val audioStatus = MutableStateFlow(switchedOn)

    /** The student's camera switch, as [audioStatus]. */
    val cameraStatus = MutableStateFlow(switchedOn)

    private var joinJob: Job? = null

    /** Emits just before the engine is released, for what must be switched off while it still runs. */
    val beforeReleaseFlow = MutableSharedFlow<Unit>(extraBufferCapacity = 1)

    override fun start(scope: CoroutineScope, source: AiOralRoomSource, listener: EpisodeReplayListener) {
        joinJob?.cancel()
        joinJob = scope.launch {
            val roomId = source.roomId.filterNotNull().first()
            // A new connect leaves the agent of the one before.
            agentEngine.agent?.leave()
            val agent = YLAIAgent(agentEngine.agentCallback)
            agentEngine.agent = agent
            agentEngine.callback = this@EngineLiveUseCase
            logger().info("join agent of room $roomId: ${agent.join(roomId)}")
            launch { cameraStatus.collect { agent.setCameraSendMute(!it) } }
            audioStatus.collect { agentEngine.setMicrophoneSendMute(!it) }
        }
    }

    /**
     * The class ends when its stage passes the lesson ([RoomCompleteUseCase]): the engine stops as
     * complete, which the room's status then carries.
     */
    fun collectRoomComplete(roomCompleteUseCase: RoomCompleteUseCase, scope: CoroutineScope) {
        roomCompleteUseCase.roomCompleteFlow.onEach { tryManualStopEngine(DisconnectReason.Complete) }.launchIn(scope)
    }

    override fun onConnecting() {
        engineStatus.value = EngineConnectionStatus.CONNECTING
    }

    override fun onConnected() {
        disconnectReason = DisconnectReason.Init
        engineStatus.value = EngineConnectionStatus.CONNECTED
    }

    override fun onConnectionError(code: Int, subcode: Int) {
        disconnectReason = DisconnectReason.Error.EngineError(code, ENGINE.subError(code), subcode, "${ENGINE.code}.$code.$subcode")
        engineStatus.value = EngineConnectionStatus.IDLE(disconnectReason)
    }

    override fun onDisconnected() {
        engineStatus.value = EngineConnectionStatus.IDLE(disconnectReason)
    }

    override fun onMessage(message: ByteArray) {
        val data = runCatching { UserDataWrapper.parse(message, USER_DATA_TYPES) }
            .onFailure { logger().error(it, "agent message of ${message.size} bytes") }
            .getOrNull() ?: return
        userData.tryEmit(data)
    }

    override fun onUserVadStateChanged(isSpeaking: Boolean) {
        BooleanEventBus.emit(isSpeaking)
    }

    /** The page's user data goes to the agent as the agent's messages come: serialized user data. */
    override fun sendUserData(userData: IUserData): Boolean {
        val bytes = java.io.ByteArrayOutputStream().also { UserDataWrapper.serialize(it, userData) }.toByteArray()
        return agentEngine.sendAgentMessage(bytes)
    }

    override fun handleMessage(msg: Message) {
        messageFlow.tryEmit(Message.obtain(msg))
    }

    override fun attachActivity(activity: Activity) {
        logger().info("attach ${activity.javaClass.simpleName}")
    }

    /** Only an error that says so may be retried. */
    override fun canReconnect(disconnectReason: DisconnectReason): Boolean =
        (disconnectReason as? DisconnectReason.Error)?.retryAble == true

    override fun getCallbacks(): EngineLiveUseCaseCallbacks = this

    override fun getDisconnectReason(): DisconnectReason = disconnectReason

    override fun getEventFlow(): SharedFlow<Unit> = eventFlow

    override fun getLiveEngineCallback(): ILiveControllerCallback = liveEngineCallback

    override fun getMessageFlow(): SharedFlow<Message> = messageFlow

    /** A live room never seeks. */
    override fun seekStartFlow(): Flow<Unit> = emptyFlow()

    override fun getEngineStatus(): StateFlow<EngineConnectionStatus> = engineStatus

    override fun getSpeed(): StateFlow<Float> = speed

    override fun getEnabledFlow(): SharedFlow<Boolean> = enabledFlow

    override fun getTimestampFlow(): SharedFlow<Long> = timestampFlow

    override fun getDurationFlow(): SharedFlow<Long> = durationFlow

    override fun getRoomMessageHandler(): RoomMessageHandler = roomMessageHandler

    /** Leaves the agent for the reason, which the IDLE status then carries. */
    override fun tryManualStopEngine(disconnectReason: DisconnectReason): Boolean {
        val agent = agentEngine.agent
        if (agent == null || engineStatus.value is EngineConnectionStatus.IDLE) {
            return false
        }
        this.disconnectReason = disconnectReason
        return agent.leave() == 0
    }

    /** Tells [beforeReleaseFlow]'s collectors, then leaves the agent; the engine is not used again. */
    override fun release() {
        beforeReleaseFlow.tryEmit(Unit)
        agentEngine.callback = null
        agentEngine.agent?.leave()
        agentEngine.agent = null
        roomMessageHandler.release()
    }

    companion object {
        private val ENGINE = AiOralError("engine")
        private val USER_DATA_TYPES = BaseLiveController.userDataTypes(BaseLiveController.LiveType.AI_ORAL)

        /**
         * The engine error codes that a reconnect may cure while the network is up
         * (DisconnectReason.Error.EngineError). None is listed, so online no engine
         * error offers a retry; offline every engine error does.
         */
        val retryableErrorCodes: Set<Int> = emptySet()
    }
}
