/*
 * Video mic presenter for replay. It shows who is on the mic from recorded user data rather than
 * local actions, so the apply queries return fixed values and the apply actions do nothing.
 * Recorded data reaches onUserData and is dispatched by its type value. On-mic changes go through
 * onRoomMicState, which moves the replay engine's video and audio reception from the old on-mic
 * user to the new one and then updates the view. The engine controller arrives through
 * onReplayEngineCtrlReady. The lazily built engine callback feeds simulated-room and keyframe
 * notices back into this presenter. Clearing and on-mic updates are skipped unless the last
 * RoomApplyMicState was a video mic.
 */
package com.vallenix.zebra.live.module.large.videomic

import android.os.Message
import android.util.Log
import com.vallenix.zebra.live.engine.IReplayControllerCallback
import com.vallenix.zebra.live.engine.IReplayEngineCtrl
import com.vallenix.zebra.live.engine.ReplayControlCallbackAdapter
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.RoomApplyMicState
import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract
import com.vallenix.zebra.live.room.engine.ReplayEngineCallbackSupplier
import com.vallenix.zebra.live.room.engine.ReplayEngineCtrlClaimer

class VideoMicReplayPresenter : BaseVideoMicPresenter(), CornerStoneContract.IUserDataHandler, ReplayEngineCallbackSupplier,
    ReplayEngineCtrlClaimer {
    /**
     * Latest apply state. It stays null until one arrives, and null counts as not a video mic.
     */
    private var currentApplyMicState: RoomApplyMicState? = null

    /**
     * 功能： 重播- 第一次收到RoomOnMicState需要特殊处理
     */
    private var isFirstRoomOnMicState = false
    private var isSlimReplay = false
    private var isSlimReplayWithVideo = false
    private var replayEngineCtrl: IReplayEngineCtrl? = null
    private var replayControllerCallback: IReplayControllerCallback? = null
    /**
     * Built on first access and cached in replayControllerCallback, so getReplayEngineCallback
     * gives the engine the same instance every time.
     */
    private val replayControllerCallbackProtected: IReplayControllerCallback?
        get() {
            if (null == replayControllerCallback) {
                replayControllerCallback = object : ReplayControlCallbackAdapter() {
                    override fun onSimulatedRoom(userDataList: MutableList<out IUserData>) {
                        super.onSimulatedRoom(userDataList)
                        // Raises the first-state flag, which stays true until a RoomInfo has been
                        // handled in onUserData.
                        setFirstRoomOnMicState(true)
                    }

                    override fun onVideoKeyframeReceived(senderId: Int, videoTrackType: Int) {
                        super.onVideoKeyframeReceived(senderId, videoTrackType)
                        // Forwards to the base check, so the loading flag clears once the on-mic
                        // user's keyframe arrives.
                        this@VideoMicReplayPresenter.onVideoKeyframeReceived(senderId, videoTrackType)
                    }
                }
            }
            return replayControllerCallback
        }

    override fun onReplayEngineCtrlReady(replayEngineCtrl: IReplayEngineCtrl) {
        this.replayEngineCtrl = replayEngineCtrl
    }

    override fun isReplay(): Boolean {
        return true
    }

    override fun isSlimReplay(): Boolean {
        return isSlimReplay
    }

    override fun isSlimReplayWithVideo(): Boolean {
        return isSlimReplayWithVideo
    }

    override fun isFirstRoomOnMicState(): Boolean {
        return isFirstRoomOnMicState
    }

    override fun getReplayEngineCallback(): IReplayControllerCallback? {
        return replayControllerCallbackProtected
    }

    override fun handleMessage(msg: Message?) {
        when (msg?.what) {
            // Message what 24 sets the same flag as a simulated room; every other message goes to
            // the base handler.
            24 -> {
                setFirstRoomOnMicState(true)
            }
            else -> {
                super.handleMessage(msg)
            }
        }
    }

    override fun onUserData(userData: IUserData?) {
        if (userData == null) {
            return
        }
        when (userData.type) {
            // This type is cast to RoomInfo. Each nested state goes back through onUserData, and
            // null states return early. The apply state goes first, so a later on-mic check reads
            // the updated currentApplyMicState. The first-state flag drops only after both are
            // handled.
            40003 -> {
                val roomInfo = userData as RoomInfo
                onUserData(roomInfo.roomApplyMicState)
                onUserData(roomInfo.roomOnMicState)
                setFirstRoomOnMicState(false)
            }
            40008 -> {
                Log.e("TAG", "studentInfo proto")
            }
            50206, 50208 -> {
                // Only the on-mic user is cleared; the rest of the state object is kept and the
                // view is refreshed.
                if (isCurrentNotVideoMic) return
                roomOnMicState?.onMicUser = null
                v.updateMicState(roomOnMicState)
            }
            50210 -> {
                val roomApplyMicState = userData as RoomApplyMicState
                this.currentApplyMicState = roomApplyMicState
                // Moving to an audio mic clears any open video mic user.
                if (roomApplyMicState.isAudioMic) {
                    resetVideoMic()
                }
            }
            50212 -> {
                if (isCurrentNotVideoMic) return
                onRoomMicState(userData as RoomOnMicState)
            }
        }
    }

    private val isCurrentNotVideoMic: Boolean
        get() {
            // True when no apply state has arrived yet or when the last one is not a video mic.
            return currentApplyMicState == null || currentApplyMicState != null && !currentApplyMicState!!.isVideoMic
        }

    override fun isMicOpened(): Boolean {
        // The mic counts as open only when a state exists and it has an on-mic user.
        return roomOnMicState != null && roomOnMicState!!.onMicUser != null
    }

    override fun isBanned(): Boolean {
        return false
    }

    override fun detach() {
        super.detach()
        val onMicUserId = roomOnMicState?.onMicUserId ?: 0
        // Stops the engine's video and audio for whoever is still on mic. This is skipped when
        // there is no such user or no engine controller.
        if (onMicUserId != 0 && replayEngineCtrl != null) {
            closeVideoAudio(onMicUserId)
        }
    }

    /** ====接口 */
    override fun isMeOnMic(): Boolean {
        return false
    }

    override fun isRenderingLocalVideo(): Boolean {
        return false
    }

    override fun getRoomId(): Int {
        // The room id is the room bundle's episodeId.
        return roomInterface.getRoomBundle().episodeId
    }

    override fun tryApplyMic() {}
    override fun cancelApplyMic() {}
    override fun isApplying(): Boolean {
        return false
    }

    override fun getApplyCount(): Int {
        return 0
    }

    override fun getApplyIndex(): Int {
        return 0
    }

    fun setFirstRoomOnMicState(firstRoomOnMicState: Boolean) {
        isFirstRoomOnMicState = firstRoomOnMicState
    }

    /** =====VideoMic内部 */
    private fun resetVideoMic() {
        if (isMicOpened()) {
            clearRoomMicState()
        }
    }

    /**
     * Example: with old user 5 and new user 7, it closes 5, closes 7, sets loading and opens 7.
     * With old 7 and new 7 the engine is left alone. With old 5 and new 0 it closes 5 and clears
     * loading. The new state is stored and shown in every case, even without an engine controller.
     */
    private fun onRoomMicState(newOnMicState: RoomOnMicState) {
        val roomOnMicState = this.roomOnMicState
        val onMicUserId = roomOnMicState?.onMicUserId ?: 0
        val newMicUserId = newOnMicState.onMicUserId
        if (replayEngineCtrl != null) {
            // 上麦人
            if (newMicUserId != 0) {
                // 上麦人变化
                if (newMicUserId != onMicUserId) {
                    // 关闭视频
                    if (onMicUserId != 0) {
                        closeVideoAudio(onMicUserId)
                    }
                    // The new user is closed before opening, so any earlier reception for that id
                    // is reset first.
                    closeVideoAudio(newMicUserId)
                    setLoadingVideo(true)
                    openVideoAudio(newMicUserId)
                }
            } else {
                closeVideoAudio(onMicUserId)
                setLoadingVideo(false)
            }
        }
        this.roomOnMicState = newOnMicState
        v.updateMicState(this.roomOnMicState)
    }

    private fun openVideoAudio(userId: Int) {
        // Video renders into the view returned by getVideoView, and audio reception starts for the
        // same user.
        replayEngineCtrl?.openVideo(userId, 0, v.getVideoView())
        replayEngineCtrl?.audioStartReceive(userId)
    }

    private fun closeVideoAudio(userId: Int) {
        replayEngineCtrl?.closeVideo(userId, 0)
        replayEngineCtrl?.audioStopReceive(userId)
    }

    private fun clearRoomMicState() {
        // Keeps the state object but removes its on-mic user, so isMicOpened becomes false.
        roomOnMicState?.onMicUser = null
        v.updateMicState(roomOnMicState)
    }
}
