/*
 * Takes user data from both the live and the replay engine callbacks and passes it through
 * onUserData: a snapshot is unwrapped to its room info, room info updates the large room and is
 * split into its parts, and each item that holds page, keynote or stage state updates the room
 * before going to every registered handler in order. When the replay engine reports a simulated
 * room after a seek, the room is rebuilt from the list's last snapshot, and the registered seek
 * handlers decide what other data is sent before or after it. Handlers are cleared on detach.
 */
package com.vallenix.zebra.live.module.large.cornerstone

import com.vallenix.zebra.live.common.mvp.BaseP
import com.vallenix.zebra.live.conan.large.ConanLargeRoom
import com.vallenix.zebra.live.engine.ILiveControllerCallback
import com.vallenix.zebra.live.engine.IReplayControllerCallback
import com.vallenix.zebra.live.engine.LiveControlCallbackAdapter
import com.vallenix.zebra.live.engine.ReplayControlCallbackAdapter
import com.vallenix.zebra.live.engine.common.userdata.base.IUserData
import com.vallenix.zebra.live.engine.conan.ActiveStage
import com.vallenix.zebra.live.engine.conan.KeynoteInfo
import com.vallenix.zebra.live.engine.conan.PageGroupState
import com.vallenix.zebra.live.engine.conan.PageState
import com.vallenix.zebra.live.engine.conan.RoomApplyMicState
import com.vallenix.zebra.live.engine.conan.RoomOnMicState
import com.vallenix.zebra.live.engine.conan.basic.StudentInfo
import com.vallenix.zebra.live.engine.conan.basic.TeacherInfo
import com.vallenix.zebra.live.engine.conan.common.PlayingState
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.large.RoomSnapshot
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract
import com.vallenix.zebra.live.replay.ReplayUserdataSeekingHandler
import com.vallenix.zebra.live.replay.SendUserDataDelegate
import com.vallenix.zebra.live.room.engine.LiveEngineCallbackSupplier
import com.vallenix.zebra.live.room.engine.ReplayEngineCallbackSupplier

/**
 * The large rooms' corner stone: the room's user data from the live or replay engine keeps the
 * large room up to date and then goes to every module that handles user data. After a replay seek
 * the room is rebuilt from the latest snapshot, with its seek handlers.
 */
class LargeCornerStonePresenter : BaseP<CornerStoneContract.IView>(), CornerStoneContract.IPresenter,
    LiveEngineCallbackSupplier, ReplayEngineCallbackSupplier {

    /**
     * Registered handlers in registration order, without duplicates.
     */
    private val handlers = mutableListOf<CornerStoneContract.IUserDataHandler>()

    private val liveCallback = object : LiveControlCallbackAdapter() {
        override fun onUserData(userData: IUserData) = this@LargeCornerStonePresenter.onUserData(userData)
    }

    private val replayCallback = object : ReplayControlCallbackAdapter() {
        override fun onUserData(userData: IUserData) = this@LargeCornerStonePresenter.onUserData(userData)

        override fun onSimulatedRoom(userDataList: List<IUserData>) = rebuildRoom(userDataList)
    }

    private val seekHandlers = mutableListOf<ReplayUserdataSeekingHandler>()
    /**
     * Filled only while rebuildRoom runs and emptied at its end, so outside a rebuild both lists
     * are empty.
     */
    private val sentEarly = mutableListOf<IUserData>()
    private val sentLater = mutableListOf<IUserData>()
    /**
     * sendUserData delivers at once, in the middle of the handlers' processing; the early and
     * later sends are queued around the rebuilt snapshot.
     */
    private val seekSender = object : SendUserDataDelegate {
        override fun sendUserData(e: IUserData) = onUserData(e)

        override fun sendUserDataEarly(e: IUserData) {
            sentEarly.add(e)
        }

        override fun sendUserDataLater(e: IUserData) {
            sentLater.add(e)
        }
    }

    fun registerSeekHandler(handler: ReplayUserdataSeekingHandler) {
        seekHandlers.add(handler)
    }

    /**
     * The room after a seek: the latest snapshot in the list with the states recorded after it
     * folded in; the rest goes to the seek handlers, which send what the room is to get again
     * before the rebuilt room, with it, or after it.
     */
    private fun rebuildRoom(userDataList: List<IUserData>) {
        // Data before the last snapshot is ignored: for [A, S1, B, S2, C], at is 3 and only S2 and
        // C are used.
        val at = userDataList.indexOfLast { it is RoomSnapshot }
        // With no snapshot (index -1 gives null) or one without room info, nothing changes and the
        // seek handlers are not told a seek started.
        val snapshot = userDataList.getOrNull(at) as? RoomSnapshot ?: return
        val info = snapshot.roomInfo ?: return
        sentEarly.clear()
        sentLater.clear()
        seekHandlers.forEach { it.onSeekingStart() }
        // The loop starts at the snapshot itself, which is not one of the folded state types, so
        // it also goes to the seek handlers; each later state overwrites the one before it.
        for (userData in userDataList.drop(at)) {
            when (userData) {
                is PageState -> info.pageState = userData
                is ActiveStage -> info.stageInfo?.activeStage(userData)
                is PlayingState -> info.playingState = userData
                is KeynoteInfo -> info.keynoteInfo = userData
                is PageGroupState -> info.pageGroupState = userData
                is TeacherInfo -> info.teacherInfo = userData
                is StudentInfo -> info.studentInfo = userData
                is RoomOnMicState -> info.roomOnMicState = userData
                is RoomApplyMicState -> info.roomApplyMicState = userData
                else -> seekHandlers.forEach { it.onSeekingProcess(userData, seekSender) }
            }
        }
        // Copies are walked so the lists can change while they are sent; the order is early data,
        // the rebuilt snapshot, onSeekingEnd, then later data.
        sentEarly.toList().forEach { onUserData(it) }
        onUserData(snapshot)
        // onSeekingEnd may still queue later data, which is why the later list is sent only after
        // it.
        seekHandlers.forEach { it.onSeekingEnd(seekSender) }
        sentLater.toList().forEach { onUserData(it) }
        sentEarly.clear()
        sentLater.clear()
    }

    fun register(handler: CornerStoneContract.IUserDataHandler?): LargeCornerStonePresenter {
        // Null and already registered handlers are ignored; this is returned so calls can be
        // chained.
        if (handler != null && handler !in handlers) handlers.add(handler)
        return this
    }

    fun unregister(handler: CornerStoneContract.IUserDataHandler?) {
        handlers.remove(handler)
    }

    fun onUserData(userData: IUserData?) {
        // room is null when there is no room interface or its room is not a large room; the data
        // still reaches the handlers then.
        val room = roomInterface?.room as? ConanLargeRoom
        when (userData) {
            null -> return
            is RoomSnapshot -> onUserData(userData.roomInfo)
            is RoomInfo -> {
                room?.updateRoomInfo(userData)
                // The room info goes first, then its parts; null parts are skipped by dispatch.
                listOf(userData, userData.keynoteInfo, userData.stageInfo, userData.pageState, userData.playingState,
                    userData.teacherInfo, userData.studentInfo).forEach { dispatch(it, room) }
            }
            else -> dispatch(userData, room)
        }
    }

    private fun dispatch(userData: IUserData?, room: ConanLargeRoom?) {
        userData ?: return
        when (userData) {
            is PageState -> room?.updatePageState(userData)
            is KeynoteInfo -> room?.updateKeynoteInfo(userData)
            is ActiveStage -> room?.activeStage(userData)
        }
        // A copy is walked so a handler may unregister itself while it receives data.
        handlers.toList().forEach { it.onUserData(userData) }
    }

    override fun getViewClass(): Class<CornerStoneContract.IView> = CornerStoneContract.IView::class.java

    override fun getLiveEngineCallback(): ILiveControllerCallback = liveCallback

    override fun getReplayEngineCallback(): IReplayControllerCallback = replayCallback

    override fun detach() {
        super.detach()
        handlers.clear()
    }
}
