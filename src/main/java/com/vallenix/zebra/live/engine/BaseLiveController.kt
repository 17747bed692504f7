/*
 * Joins a room through the static LivePlayEngine and relays the engine's callbacks to registered
 * listeners. init stores the ticket, creates the engine with this object as its callback, then
 * connects with the ticket's host, room and user. Incoming user data is parsed by UserDataWrapper
 * against the wire-type map for liveType, and each parsed message goes to every listener. The
 * companion builds each map once by instantiating every listed class and keying it by its getType.
 */
package com.vallenix.zebra.live.engine

import android.view.View
import com.vallenix.engine.sdk.api.CameraEventsHandler
import com.vallenix.engine.sdk.api.LivePlayEngine
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.common.userdata.base.UserDataWrapper
import com.vallenix.zebra.live.engine.conan.*
import com.vallenix.zebra.live.engine.conan.agent.AgentUserDataType
import com.vallenix.zebra.live.engine.conan.aioral.AiOralUserDataType
import com.vallenix.zebra.live.engine.conan.widget.WidgetEvent
import com.vallenix.zebra.live.engine.conan.widget.WidgetState
import com.vallenix.zebra.live.frog.ICLogger
import com.vallenix.zebra.live.room.AVTrackInfoProvider
import java.io.IOException
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The rooms' side of the live engine: joins the room of a ticket, sends user data, and hands the
 * user data that the engine receives, parsed by the wire types of its kind of room, to the callbacks.
 */
abstract class BaseLiveController(val liveType: LiveType) : ILiveEngineCtrl, LivePlayEngine.Callback {

    enum class LiveType { LECTURE, SELL, AI_ORAL }

    abstract val debugLogger: ICLogger

    /**
     * The view passed to openVideo by startVideo. It stays null until a subclass assigns it.
     */
    @JvmField
    protected var videoView: View? = null

    /**
     * Set true only in onConnected. It is cleared by onStop, onError and destroyLiveEngine, and
     * the audio methods report it.
     */
    @JvmField
    protected var isConnected = false

    /**
     * Copy-on-write, so each forEach walks a snapshot. A listener that removes itself during a
     * callback does not disturb the loop.
     */
    private val callbacks = CopyOnWriteArrayList<ILiveControllerCallback>()
    private val trackInfoProviders = CopyOnWriteArrayList<AVTrackInfoProvider>()
    private var ticket: Ticket? = null

    /**
     * Recomputed on every read. For AI_ORAL this builds a new merged map each time onUserData
     * parses a frame.
     */
    open val userDataTypes: Map<Int, Class<out IUserData>>
        get() = userDataTypes(liveType)

    /**
     * Passes itself as the engine callback, so engine events arrive at the overrides below. A
     * return of 0 from create counts as success.
     */
    open fun createLiveEngine(): Boolean = LivePlayEngine.create(this) == 0

    /**
     * Clears isConnected directly rather than waiting for an onStop callback from the engine.
     */
    open fun destroyLiveEngine() {
        LivePlayEngine.destroy()
        isConnected = false
    }

    /**
     * connect runs only when create succeeded. true means both calls returned 0, not that the room
     * is joined; joining is reported later through onConnected. The ticket is stored even when
     * init fails.
     */
    override fun init(ticket: Ticket): Boolean {
        this.ticket = ticket
        debugLogger.i("engine", "init", ticket)
        return createLiveEngine() && LivePlayEngine.connect(ticket.serverHost, ticket.roomId, ticket.userId) == 0
    }

    /**
     * The contains check keeps a listener from being registered twice, which would make it receive
     * every event twice.
     */
    override fun addCallBack(callback: ILiveControllerCallback) {
        if (!callbacks.contains(callback)) callbacks.add(callback)
    }

    override fun removeCallBack(callback: ILiveControllerCallback) {
        callbacks.remove(callback)
    }

    override fun isConnected(): Boolean = isConnected

    /**
     * Neither startAudio nor pauseAudio calls the engine; both only report the connection state.
     */
    override fun startAudio(): Boolean = isConnected

    override fun pauseAudio(): Boolean = isConnected

    /**
     * Opens the member's track into videoView. true when openVideo returns 0.
     */
    protected fun startVideo(eid: Int, gid: Int): Boolean = LivePlayEngine.openVideo(eid, gid, videoView) == 0

    override fun closeVideo(eid: Int, groupId: Int) {
        LivePlayEngine.closeVideo(eid, groupId)
    }

    override fun stop() {
        destroyLiveEngine()
    }

    override fun audioStartReceive(userId: Int) {
        LivePlayEngine.audioReceive(userId, true)
    }

    override fun audioStopReceive(userId: Int) {
        LivePlayEngine.audioReceive(userId, false)
    }

    override fun getSpeechInputLevel(): Int = LivePlayEngine.speechInputLevel()

    override fun getSpeechOutputLevel(userId: Int): Int = LivePlayEngine.speechOutputLevel(userId)

    /**
     * The local capture and beautify methods return fixed values and never call the engine.
     */
    override fun setCaptureDevice(isFront: Boolean): Int = 0

    override fun startRenderLocalVideo(renderType: Int, view: View?, eventsHandler: CameraEventsHandler?): Int = 0

    override fun stopRenderLocalVideo(renderType: Int): Int = 0

    override fun enableBeautify(enableBeautify: Boolean, smoothLevel: Double, whiteLevel: Double): Boolean = false

    /**
     * Sends framed user data; false when the engine is not connected.
     */
    fun sendUserData(data: ByteArray): Boolean = LivePlayEngine.sendUserData(data) == 0

    override fun addAVTrackInfoProvider(provider: AVTrackInfoProvider) {
        trackInfoProviders.add(provider)
    }

    /**
     * Reports an offset of 0 to every listener without asking the engine.
     */
    override fun syncClock() {
        callbacks.forEach { it.onServerTimestampOffset(0) }
    }

    /**
     * isConnected is set before the listeners are notified, so a listener that calls isConnected()
     * sees true.
     */
    override fun onConnected() {
        isConnected = true
        callbacks.forEach { it.onConnected() }
    }

    /**
     * UserDataWrapper.parse returns null for frames shorter than 4 bytes, unknown types, and
     * (through each type's parse) invalid proto bytes. An IOException is logged with the frame
     * size and also becomes null. The ?: return drops every such frame, so listeners only get
     * parsed messages. Example: in a SELL room, a frame whose leading int is 142 becomes a
     * SendMessage.
     */
    override fun onUserData(data: ByteArray) {
        val userData = try {
            UserDataWrapper.parse(data, userDataTypes)
        } catch (e: IOException) {
            debugLogger.e("engine", e, "receive", data.size)
            null
        } ?: return
        debugLogger.i("engine", "receive", userData.type)
        callbacks.forEach { it.onUserData(userData) }
    }

    override fun onVideoKeyframeReceived(eid: Int, videoTrackType: Int) {
        callbacks.forEach { it.onVideoKeyframeReceived(eid, videoTrackType) }
    }

    override fun onStop() {
        isConnected = false
        callbacks.forEach { it.onStop() }
    }

    /**
     * isConnected is cleared before the listeners run, so they see false.
     */
    override fun onError(errorCode: Int, reason: Int) {
        isConnected = false
        debugLogger.e("engine", "error", errorCode, reason)
        callbacks.forEach { it.onError(errorCode, reason) }
    }

    companion object {
        /**
         * Each class is instantiated once, at class initialisation, only to read its type, so
         * every listed class needs a no-arg constructor. associateBy keeps the last class for a
         * repeated type. The basic and large RoomInfo and RoomSnapshot are both reachable only if
         * their types differ.
         */
        private val LECTURE_TYPES: Map<Int, Class<out IUserData>> = listOf(
            SendMessage::class.java, KeynoteInfo::class.java, PageState::class.java, PageGroupState::class.java,
            ActiveStage::class.java, ActiveStageResult::class.java, StrokeInfo::class.java, Stroke::class.java,
            RealTimeStrokeHeader::class.java, RealTimeStroke::class.java, PageTo::class.java, PageToResult::class.java,
            UserEntry::class.java, Ban::class.java, BanResult::class.java, Unban::class.java, AllBan::class.java, AllBanResult::class.java,
            AllBanState::class.java, BanSnapshot::class.java, OpenMicQueue::class.java, CloseMicQueue::class.java,
            ApplyMic::class.java, ApplyMicResult::class.java, ApproveMic::class.java, ApproveMicResult::class.java,
            CancelMic::class.java, CancelMicResult::class.java, CancelAllMic::class.java, CancelAllMicResult::class.java,
            MicQueue::class.java, RemoveMic::class.java, RemoveMicResult::class.java,
            WidgetEvent::class.java, WidgetState::class.java, StageInfo::class.java, RoomOnMicState::class.java,
            RoomApplyMicState::class.java, com.vallenix.zebra.live.engine.conan.common.PlayingState::class.java,
            com.vallenix.zebra.live.engine.conan.basic.RoomInfo::class.java, com.vallenix.zebra.live.engine.conan.basic.RoomSnapshot::class.java,
            com.vallenix.zebra.live.engine.conan.basic.StudentEnterResult::class.java,
            com.vallenix.zebra.live.engine.conan.basic.TeacherEnterResult::class.java,
            com.vallenix.zebra.live.engine.conan.basic.AdminEnterResult::class.java,
            com.vallenix.zebra.live.engine.conan.basic.TeacherInfo::class.java, com.vallenix.zebra.live.engine.conan.basic.StudentInfo::class.java,
            com.vallenix.zebra.live.engine.conan.basic.SystemMessage::class.java,
            com.vallenix.zebra.live.engine.conan.large.RoomInfo::class.java, com.vallenix.zebra.live.engine.conan.large.RoomSnapshot::class.java,
        ).associateBy { it.getDeclaredConstructor().newInstance().type }

        /**
         * The sell room's own StudentEnterResult, ActiveStage and TeacherInfo, plus the shared
         * widget and chat types.
         */
        private val SELL_TYPES: Map<Int, Class<out IUserData>> = listOf(
            com.vallenix.zebra.live.engine.conan.sell.StudentEnterResult::class.java,
            com.vallenix.zebra.live.engine.conan.sell.ActiveStage::class.java,
            com.vallenix.zebra.live.engine.conan.sell.TeacherInfo::class.java,
            WidgetEvent::class.java, WidgetState::class.java, SendMessage::class.java,
        ).associateBy { it.getDeclaredConstructor().newInstance().type }

        /**
         * The wire types that a kind of room understands.
         */
        @JvmStatic
        fun userDataTypes(liveType: LiveType): Map<Int, Class<out IUserData>> = when (liveType) {
            LiveType.LECTURE -> LECTURE_TYPES
            LiveType.SELL -> SELL_TYPES
            // With Map plus, the right-hand entries win on equal keys. LECTURE_TYPES therefore
            // overrides both AI maps, and AgentUserDataType overrides AiOralUserDataType. A new
            // map is built on each call.
            LiveType.AI_ORAL -> AiOralUserDataType.type2UserDataMap + AgentUserDataType.type2UserDataMap + LECTURE_TYPES
        }
    }
}
