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
import com.vallenix.zebra.live.engine.conan.PageState
import com.vallenix.zebra.live.engine.conan.large.RoomInfo
import com.vallenix.zebra.live.engine.conan.large.RoomSnapshot
import com.vallenix.zebra.live.module.general.cornerstone.CornerStoneContract
import com.vallenix.zebra.live.room.engine.LiveEngineCallbackSupplier
import com.vallenix.zebra.live.room.engine.ReplayEngineCallbackSupplier

/**
 * The large rooms' corner stone: the room's user data from the live or replay engine keeps the
 * large room up to date and then goes to every module that handles user data.
 */
class LargeCornerStonePresenter : BaseP<CornerStoneContract.IView>(), CornerStoneContract.IPresenter,
    LiveEngineCallbackSupplier, ReplayEngineCallbackSupplier {

    private val handlers = mutableListOf<CornerStoneContract.IUserDataHandler>()

    private val liveCallback = object : LiveControlCallbackAdapter() {
        override fun onUserData(userData: IUserData) = this@LargeCornerStonePresenter.onUserData(userData)
    }

    private val replayCallback = object : ReplayControlCallbackAdapter() {
        override fun onUserData(userData: IUserData) = this@LargeCornerStonePresenter.onUserData(userData)
    }

    fun register(handler: CornerStoneContract.IUserDataHandler?): LargeCornerStonePresenter {
        if (handler != null && handler !in handlers) handlers.add(handler)
        return this
    }

    fun unregister(handler: CornerStoneContract.IUserDataHandler?) {
        handlers.remove(handler)
    }

    fun onUserData(userData: IUserData?) {
        val room = roomInterface?.room as? ConanLargeRoom
        when (userData) {
            null -> return
            is RoomSnapshot -> onUserData(userData.roomInfo)
            is RoomInfo -> {
                room?.updateRoomInfo(userData)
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
